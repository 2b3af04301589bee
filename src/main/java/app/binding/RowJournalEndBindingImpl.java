/*
 * A binding with one dirty bit and no bound views: invalidateAll sets the bit and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is set. It accepts
 * any variable and ignores field changes, so only invalidateAll ever makes it pending.
 */
package app.binding;

import android.view.View;

public final class RowJournalEndBindingImpl extends DialogBaseBinding {

    public RowJournalEndBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sole dirty bit, so assignment rather than OR is enough.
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
        // Returns true for any id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Binds nothing; resetting the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
