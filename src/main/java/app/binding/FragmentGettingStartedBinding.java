/*
 * Gives a bound layout a typed handle to its ViewPager, plus a static bind entry point that asks
 * DataBindingUtil for the binding of a root view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Holds the pager view. Zero local observable slots, so field changes never trigger a rebind.
 */
public abstract class FragmentGettingStartedBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ViewPager pager;

  static {
    DEFAULT_VALUE = 0;
  }

  public FragmentGettingStartedBinding(DataBindingComponent component, View root, ViewPager pager) {
    super((Object) component, root, 0);
    this.pager = pager;
  }

  /**
   * The view must be the root of a bound layout. DataBindingUtil supplies the concrete subclass.
   */
  public static FragmentGettingStartedBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
