/*
 * Toolbar row binding whose only state is a one-bit flag. invalidateAll sets it under the instance
 * lock and requests a rebind, and executeBindings clears it without touching any view.
 * hasPendingBindings reads the same flag. Every variable passed to setVariable is reported as set
 * and dropped.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;

import com.daltania.gratitudeplus.R;

/**
 * Binding for a single notes icon button. It has no variables or observed fields, so a rebind only
 * clears the flag.
 */
public final class RowHomeToolbarBindingImpl extends RowHomeToolbarBinding {

    /**
     * Filled once when the class loads, before any instance exists.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at zero, and the constructor never calls invalidateAll. A new instance therefore
     * reports nothing pending.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // notes_icon maps to slot 1.
        sViewsWithIds.put(R.id.notes_icon, 1);
    }

    public RowHomeToolbarBindingImpl(DataBindingComponent bindingComponent, View root, ImageButton button) {
        super(bindingComponent, root, button);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // True for every id and value, so a caller never sees a variable refused.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist, so no field change here ever requests a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Cleared under the same lock that invalidateAll uses to set it.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting 1 makes hasPendingBindings true until executeBindings clears it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /** Public so that DataBinderMapperImpl can call it. */
    @Override
    public void setRootTag(View root) {
        super.setRootTag(root);
    }
}
