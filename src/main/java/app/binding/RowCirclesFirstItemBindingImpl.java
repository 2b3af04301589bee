/*
 * Binding for a layout that writes no values. invalidateAll sets flag 1 under the instance lock
 * and requests a rebind, hasPendingBindings reports that flag, and executeBindings clears it under
 * the same lock. The component, root and slot count go to BaseBinding unchanged.
 */
package app.binding;

import android.view.View;

/**
 * Nothing is bound. Any variable is reported as set and ignored, and a pending pass only clears
 * the flags.
 */
public final class RowCirclesFirstItemBindingImpl extends BaseBinding {
  /**
   * Guarded by this instance's lock. Only 0 and 1 are ever stored.
   */
  public long mDirtyFlags;

  public RowCirclesFirstItemBindingImpl(Object binding, View root, int localFieldCount) {
    super(binding, root, localFieldCount);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    // No observables are registered, so no field change can mark this binding dirty.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /** Public so that DataBinderMapperImpl can call it. */
  @Override
  public void setRootTag(View root) {
    super.setRootTag(root);
  }
}
