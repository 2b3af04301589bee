/*
 * Abstract base for the splash screen binding. Its constructor passes all three arguments straight
 * to ViewDataBinding, and bind asks DataBindingUtil for the binding already tied to a view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Only forwards its arguments. The subclass chooses the local field count.
 */
public abstract class FragmentSplashBinding extends ViewDataBinding {
  public FragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static final int resourceId =0;

  public static FragmentSplashBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
