/*
 * Holds the binding for one gratitude list item: two text views, a menu button, three nested
 * counter bindings for share, edit and delete, and a gratitude value whose setter a subclass
 * implements. All views are fixed once, at construction.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltania.gratitudeplus.models.Gratitude;

public abstract class GratitudeItemBindingBase extends ViewDataBinding {
  public GratitudeItemBindingBase(DataBindingComponent _bindingComponent, View _root,TextView titleText,TextView bodyText,ImageButton menuButton,CounterBinding shareButton,CounterBinding editButton,CounterBinding deleteButton) {
    // Three is the count of observable local fields passed to the base class, which sizes its
    // change tracking.
    super((Object) _bindingComponent, _root, 3);
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.menuButton = menuButton;
    // Share, edit and delete are whole child bindings rather than plain views, so their own bound
    // content is reached through them.
    this.shareButton = shareButton;
    this.editButton = editButton;
    this.deleteButton = deleteButton;
  }

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final CounterBinding shareButton;

  @NonNull
  public final CounterBinding editButton;

  @NonNull
  public final CounterBinding deleteButton;


  @Bindable
  public Gratitude gratitude;

  public abstract void setGratitude(@Nullable
                                    Gratitude gratitude);
}
