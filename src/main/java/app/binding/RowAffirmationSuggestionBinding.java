/*
 * Abstract base for a suggestion row. It holds a DrawMeButton and a @Bindable text string and
 * leaves setText to a subclass; in the Impl, setText stores the text and schedules a rebind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rafakob.drawme.DrawMeButton;

/**
 * Base holding one DrawMeButton and a bindable text string.
 */
public abstract class RowAffirmationSuggestionBinding extends ViewDataBinding {
  public RowAffirmationSuggestionBinding(DataBindingComponent _bindingComponent, View _root,DrawMeButton button) {
    // Zero local field slots, because the text is a plain String that is not observed.
    super((Object) _bindingComponent, _root, 0);
    this.button = button;
  }

  @NonNull
  public final DrawMeButton button;



  @Bindable
  public String text;

  /**
   * Null is accepted, and the Impl writes it straight into the label.
   */
  public abstract void setText(@Nullable
                               String text);
}
