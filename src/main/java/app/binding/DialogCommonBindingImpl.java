/*
 * Binding that keeps no values. Its only state is the dirty bit, which invalidateAll sets and
 * executeBindings clears, and every read and write of it happens under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.daltania.gratitudeplus.R;

/**
 * Confirmation dialog with a title, a message, and no and yes buttons, found by id. Nothing is
 * bound, so a rebind only clears the flag.
 */
@SuppressWarnings("unused")
public final class DialogCommonBindingImpl extends DialogBaseBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    // Id-mapped views occupy slots 1 to 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_text, 1);
    sViewsWithIds.put(R.id.message_text, 2);
    sViewsWithIds.put(R.id.no_btn, 3);
    // Keys are view ids and values are slot indices; slot 4 is the highest, so any array indexed
    // by them needs at least five entries.
    sViewsWithIds.put(R.id.yes_btn, 4);
  }

  /**
   * Starts at zero, and the constructor never calls invalidateAll. A new instance reports no
   * pending bindings.
   */
  public long mDirtyFlags;

  public DialogCommonBindingImpl(
      Object bindingComponent, View root, int localFieldCount) {
    // localFieldCount is forwarded as received; because onFieldChange always returns false, no
    // slot ever triggers a rebind.
    super(bindingComponent, root, localFieldCount);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag. requestRebind schedules executeBindings, which resets it.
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
    // Answers true for any variable id without storing it.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Rebinding touches no view and only marks the binding clean.
      mDirtyFlags = 0;
    }
  }
}
