/*
 * Selection-row binding that maps the selection check box to slot 1 and the top separator to slot
 * 2 and has one dirty bit. invalidateAll sets the bit and requests a rebind, executeBindings
 * clears it under the lock, and hasPendingBindings reads it under the same lock. Field changes are
 * ignored, and variable 12 is only type-checked.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.daltania.gratitudeplus.R;
import com.daltania.gratitudeplus.models.Circle;

/**
 * This binding has no expressions to run, so a rebind only clears its dirty bits.
 */
public final class RowShareGratitudeSelectionBindingImpl extends RowShareGratitudeSelectionBinding {


    /**
     * Plays the same role as sViewsWithIds in the other row bindings, mapping a view id to its
     * slot index.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();
    /**
     * Read and written only under this object's lock, in every method that touches it.
     */
    public long dirtyFlags;


    static {
        idToIndex.put(R.id.selection_check_box, 1);
        idToIndex.put(R.id.separator_top, 2);
    }

    public RowShareGratitudeSelectionBindingImpl(DataBindingComponent dataBindingComponent, View View,MaterialCheckBox checkBox) {
        // Does not call invalidateAll, so dirtyFlags starts at 0 and nothing is pending until a
        // caller invalidates.
        super(dataBindingComponent, View, checkBox);

    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit this binding ever sets.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Always false, so no observed change requests a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object obj) {
        boolean z = true;
        // Only variable id 12 is accepted. Any value other than a Circle or null throws
        // ClassCastException at the cast.
        if (12 != variableId) {
            // Returning false tells the caller this binding has no variable with that id.
            return false;
        }
        Circle circle = (Circle) obj;
        return z;
    }

    /** Public so that DataBinderMapperImpl can call it. */
    @Override
    public void setRootTag(View root) {
        super.setRootTag(root);
    }
}
