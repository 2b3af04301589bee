/*
 * A splash binding that holds no variables and updates no views; its only state is a dirty flag.
 * invalidateAll sets the flag and requests a rebind, hasPendingBindings reports whether it is set,
 * and executeBindings clears it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Binding with no variables and no views to update. It only tracks its dirty flag.
 */
public final class FragmentSplashBindingImpl extends FragmentSplashBinding {

  public FragmentSplashBindingImpl(Object bindingComponent, View rootView, int localFieldCount) {
    super(bindingComponent, rootView, localFieldCount);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for every variable id, so any variable looks accepted although it is dropped.
    return true;
  }

  /**
   * The flag has no initializer and the constructor never sets it, so this returns false until
   * invalidateAll runs.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit this binding uses; any nonzero value counts as pending.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    // Clears the flag and binds nothing.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  // dirty flag
  public long dirtyFlags;

  /** Public so that DataBinderMapperImpl can call it. */
  @Override
  public void setRootTag(View root) {
    super.setRootTag(root);
  }
}
