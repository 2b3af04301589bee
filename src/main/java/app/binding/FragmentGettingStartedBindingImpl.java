/*
 * Supplies the binding for a layout that binds no variables or expressions, and keeps only the
 * dirty-flag bookkeeping. invalidateAll sets one bit and requests a rebind, hasPendingBindings
 * reports that bit, and executeBindings clears it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.daltania.gratitudeplus.R;

/**
 * This layout has no bound variables or expressions. executeBindings only clears the dirty flags.
 */
public final class FragmentGettingStartedBindingImpl extends FragmentGettingStartedBinding  {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * It starts at 0, and the constructor never calls invalidateAll, so nothing is pending until
   * invalidateAll runs.
   */
  public long mDirtyFlags;

  static {
    // Only slot 1 is listed, keyed by the view_pager id.
    sViewsWithIds.put(R.id.view_pager, 1);
  }

  public FragmentGettingStartedBindingImpl(DataBindingComponent component, View root, ViewPager pager) {
    super(component, root, pager);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Returns true for any id, and the value is discarded.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 1 only makes hasPendingBindings true until the next pass clears it.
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
    // No observable is ever registered here, so every field change is reported as ignored and no
    // rebind is scheduled.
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
