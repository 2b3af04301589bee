/*
 * Binds nothing. Its only state is a one-bit dirty flag, which invalidateAll sets before
 * requesting a rebind and which executeBindings clears under the instance lock. hasPendingBindings
 * reads that flag, so work counts as pending only between an invalidateAll and the next pass. A
 * static table maps two view ids to slot indexes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.daltania.gratitudeplus.R;

/**
 * Header with no bound values. Views are only looked up by id: the icon at index 1 and the name
 * text at 2.
 */
public final class RowCirclesLastItemBindingImpl extends BaseBinding  {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Guarded by this instance's lock. It starts at zero and only 0 or 1 is ever stored.
   */
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(R.id.circle_icon, 1);
    sViewsWithIds.put(R.id.circle_name_text, 2);
  }

  public RowCirclesLastItemBindingImpl(Object binding, View root, int localFieldCount) {
    super(binding, root, localFieldCount);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Any id is reported as set, and its value is ignored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assignment, not OR, because there is only one bit to track.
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
    // No observable slots are registered, so nothing here ever requests a rebind.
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
