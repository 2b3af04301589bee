/*
 * Binding for a list row that writes nothing. invalidateAll sets flag 0x1 under the instance lock
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reports it in between.
 * setVariable accepts every id and value and ignores them, and onFieldChange never marks the row
 * dirty.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding that wraps one RecyclerView and binds no values. A rebind only clears the flag.
 */
public final class RowHomeTopScrollerBindingImpl extends RowHomeTopScrollerBinding {

  /**
   * Starts at zero, and the constructor never calls invalidateAll. A new instance reports nothing
   * pending.
   */
  public long mDirtyFlags;

  public RowHomeTopScrollerBindingImpl(
      DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {
    super(bindingComponent, root, recyclerView);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag used.
      mDirtyFlags = 0x1L;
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
  public final boolean setVariable(int variableId, Object variable)  {
    // True for every id, so callers cannot tell an unknown id from a known one.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Clearing under the same lock as invalidateAll means an invalidate that lands after this pass
    // keeps its flag for the next one.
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
