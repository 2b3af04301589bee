package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltania.gratitudeplus.models.Gratitude;

/**
 * Base for a gratitude row: the text, an action button, and three included counter bindings for
 * the left, center and right actions.
 */
public abstract class GratitudeBaseBinding extends ViewDataBinding {

  public final TextView contentText;
  public final ImageButton actionButton;
  public final CounterBinding leftAction;
  public final CounterBinding centerAction;
  public final CounterBinding rightAction;

  public Gratitude gratitude;

  public GratitudeBaseBinding(DataBindingComponent bindingComponent, View root,
      TextView contentText, ImageButton actionButton, CounterBinding leftAction,
      CounterBinding centerAction, CounterBinding rightAction) {
    // Reserves three local observable field slots.
    super((Object) bindingComponent, root, 3);
    this.contentText = contentText;
    this.actionButton = actionButton;
    this.leftAction = leftAction;
    this.centerAction = centerAction;
    this.rightAction = rightAction;
  }
  public abstract void setGratitude(Gratitude gratitude);
}
