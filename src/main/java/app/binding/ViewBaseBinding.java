package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Plain base that passes the local field count through unchanged.
 */
public abstract class ViewBaseBinding extends ViewDataBinding {

  public ViewBaseBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
