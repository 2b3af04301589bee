/*
 * Abstract base that lets subclasses reach the ViewDataBinding constructor taking the binding
 * component as a plain Object.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Plain base that passes the local field count through unchanged.
 */
public abstract class BaseBinding extends ViewDataBinding {

  public BaseBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
