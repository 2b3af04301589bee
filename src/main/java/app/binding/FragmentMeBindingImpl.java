/*
 * Implements a binding with nothing to bind. invalidateAll sets one dirty bit and requests a
 * rebind, hasPendingBindings reports that bit, and executeBindings clears it.
 */
package app.binding;

import android.view.View;

/**
 * Binding with no variables and no observed fields. A rebind only clears the flag.
 */
public final class FragmentMeBindingImpl extends BaseBinding {

  /**
   * Starts at zero, and the constructor never calls invalidateAll. A new instance reports nothing
   * pending.
   */
  public long mDirtyFlags;

  /**
   * localFieldCount goes straight to BaseBinding, and onFieldChange ignores every slot whatever
   * the count.
   */
  public FragmentMeBindingImpl(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Every local field change is ignored, so no observed value marks this binding dirty.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0;
    }
  }

  /** Public so that DataBinderMapperImpl can call it. */
  @Override
  public void setRootTag(View root) {
    super.setRootTag(root);
  }
}
