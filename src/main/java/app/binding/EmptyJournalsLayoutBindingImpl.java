/*
 * Keeps one dirty bit for a layout with no bound views. invalidateAll sets it and requests a
 * rebind, executeBindings resets it, and hasPendingBindings reports it, each step under the
 * instance lock.
 */
package app.binding;

import android.view.View;

public final class EmptyJournalsLayoutBindingImpl extends EmptyJournalsLayoutBinding {

    /**
     * The constructor does not invalidate, so mDirtyFlags starts at zero and nothing is pending at
     * first.
     */
    public EmptyJournalsLayoutBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only one dirty bit exists, so assignment suffices.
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
        // Every variable id returns true though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is observed, so every change is reported as needing no rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no bound expressions; clearing the flag is the entire rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;

    /** Public so that DataBinderMapperImpl can call it. */
    @Override
    public void setRootTag(View root) {
        super.setRootTag(root);
    }
}
