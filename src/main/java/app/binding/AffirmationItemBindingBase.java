/*
 * Holds the binding for one affirmation list item. The constructor keeps the options button and
 * hands the root view to the data-binding base class, and a subclass implements the affirmation
 * setter.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltania.gratitudeplus.models.Affirmation;

public abstract class AffirmationItemBindingBase extends ViewDataBinding {
  public AffirmationItemBindingBase(DataBindingComponent _bindingComponent, View _root,ImageButton optionsButton) {
    // The Object cast selects the base constructor overload, and zero means no observable local
    // fields are tracked.
    super((Object) _bindingComponent, _root, 0);
    this.optionsButton = optionsButton;
  }

  @NonNull
  public final ImageButton optionsButton;


  @Bindable
  public Affirmation affirmation;

  public abstract void setAffirmation(@Nullable
                                      Affirmation affirmation);
}
