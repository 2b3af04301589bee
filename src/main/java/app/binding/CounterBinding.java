/*
 * Holds the two text views of a bound layout and the bound text in mText, while the abstract
 * setText leaves to a subclass how that text reaches the views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CounterBinding extends ViewDataBinding {
  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  public CharSequence mText;

  public CounterBinding(DataBindingComponent component, View root,
      TextView primaryText, TextView secondaryText) {
    // Passing zero as the last argument tells the base class that this binding tracks no
    // observable local fields.
    super((Object) component, root, 0);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public abstract void setText(@Nullable CharSequence text);
}
