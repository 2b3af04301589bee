/*
 * Binding for eight id-mapped views with no values bound to them. One dirty bit is its whole
 * state: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, each
 * under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.daltania.gratitudeplus.R;

/**
 * Privacy-choice dialog with views for the private journal and public feed options, found by id.
 * Nothing is bound, so a rebind only clears the flag.
 */
@SuppressWarnings("unused")
public final class DialogGratitudeSharePrivacyBindingImpl extends DialogBaseBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    // Id-mapped views occupy slots 1 to 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.done_text, 1);
    sViewsWithIds.put(R.id.private_journal_layout, 2);
    sViewsWithIds.put(R.id.private_journal_icon, 3);
    sViewsWithIds.put(R.id.private_journal_text, 4);
    sViewsWithIds.put(R.id.public_feed_layout, 5);
    sViewsWithIds.put(R.id.public_feed_icon, 6);
    sViewsWithIds.put(R.id.public_feed_text_container, 7);
    // Keys are view ids and values are slot indices; with slot 8 the highest, any array indexed by
    // them needs at least nine entries.
    sViewsWithIds.put(R.id.public_feed_check_icon, 8);
  }

  /**
   * Starts at zero, and the constructor never calls invalidateAll. A new instance reports no
   * pending bindings.
   */
  public long mDirtyFlags;

  public DialogGratitudeSharePrivacyBindingImpl(
      Object bindingComponent, View root, int localFieldCount) {
    // The localFieldCount argument passes through untouched, and onFieldChange returns false for
    // every slot regardless.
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
    // Takes the same lock as the writers, so a pending check sees the latest flag value.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // Any variable id counts as set, and nothing is stored.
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
      // No view is updated, because the pass only marks the binding clean.
      mDirtyFlags = 0;
    }
  }
}
