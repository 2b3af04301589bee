/*
 * Abstract ViewDataBinding subclass that forwards construction to the superclass and overrides
 * setRootTag only to make it public.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBaseBinding extends ViewDataBinding {


  /**
   * localFieldCount tells ViewDataBinding how many observable fields to track for this binding.
   */
  public DialogBaseBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /** Public so that DataBinderMapperImpl can call it. */
  @Override
  public void setRootTag(View root) {
    super.setRootTag(root);
  }
}
