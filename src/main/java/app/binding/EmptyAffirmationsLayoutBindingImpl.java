/*
 * Implements the empty-affirmations binding with a single dirty bit and no bound expressions.
 * invalidateAll sets the bit and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set, all under the instance lock. The
 * browse-suggestions and send-note views appear only in the id table.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.rafakob.drawme.DrawMeFrameLayout;
import com.daltania.gratitudeplus.R;

public final class EmptyAffirmationsLayoutBindingImpl extends EmptyAffirmationsLayoutBinding {

    /**
     * These take indices 1 and 2 in the binding's view array and must not clash with other ids of
     * this layout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.browse_suggestions_btn, 1);
        sViewsWithIds.put(R.id.send_note_text, 2);
    }

    /**
     * The constructor does not invalidate, so mDirtyFlags starts at zero and a new instance
     * reports no pending bindings until invalidateAll runs.
     */
    public EmptyAffirmationsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, DrawMeFrameLayout layout) {
        super(bindingComponent, root, layout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists, so overwriting instead of OR-ing drops nothing.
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
        // No variables are declared, yet every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base registers zero local fields, so there is no observed object to react to;
        // returning false means no rebind is requested.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears the pending state only; no view is written.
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
