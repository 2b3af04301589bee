/*
 * Binding for the loader row, whose only mapped view is the progress bar in slot 1 and which has
 * no expressions. invalidateAll sets bit 1 and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reads it under the same lock. Variables and field changes never set it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.daltania.gratitudeplus.R;

public final class RowListLoaderBindingImpl extends RowListLoaderBinding {

    /**
     * Maps the progress bar id to index 1 of the binding's view array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 1);
    }

    /**
     * There is no invalidateAll here, so mDirtyFlags starts at 0 and hasPendingBindings stays
     * false until invalidateAll runs.
     */
    public RowListLoaderBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Single dirty bit, so any invalidation simply marks the whole layout.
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
        // Reports every variable id as handled although none is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every slot, so observed fields never schedule a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate; clearing the flag makes hasPendingBindings
            // return false.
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
