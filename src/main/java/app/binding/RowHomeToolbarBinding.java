/*
 * Abstract holder for a toolbar row's single button. A subclass passes the button in, and the base
 * forwards the component and root to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding exposing one ImageButton. It declares zero local observable fields.
 */
public abstract class RowHomeToolbarBinding extends ViewDataBinding {
  public final ImageButton addButton;

  public RowHomeToolbarBinding(DataBindingComponent _bindingComponent, View _root, ImageButton button) {
    super((Object) _bindingComponent, _root, 0);
    this.addButton = button;
  }
}
