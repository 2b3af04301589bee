/*
 * Binds one editable entry row: variable 7 holds the label string, and executeBindings writes it
 * into label, cast to EditText. setVariable stores the string in exclamationLabel, sets bit 0x1,
 * notifies listeners and requests a rebind, while invalidateAll sets 0x2. Both bits pass the 0x3
 * mask, so either path rewrites the text on the next pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daltania.gratitudeplus.R;

public final class RowNewGratitudeEntryBindingImpl extends InputBinding {

    /**
     * Maps the counter text to slot 2 and the separator to slot 3 of the binding's view array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.counter_text, 2);
        sViewsWithIds.put(R.id.separator, 3);
    }

    /**
     * The EditText goes to InputBinding. Nothing is invalidated here, so the text is first written
     * only after invalidateAll or setVariable.
     */
    public RowNewGratitudeEntryBindingImpl(DataBindingComponent bindingComponent, View root, EditText text) {
        super(bindingComponent, root, text);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full invalidation; bit 0x1 is kept for variable 7 changing.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Any other id returns false, telling the caller this binding has no such variable.
        if (7 == variableId) {
            // A non-String value for id 7 throws ClassCastException here, before any flag is set.
            this.exclamationLabel = (java.lang.String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every slot, because no fields are observed.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Flags are read and cleared in one locked step; a change arriving during binding sets a
        // fresh bit and requests another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This is read after the flags are cleared; a setVariable racing with this pass sets 0x1
        // again, so its value is written on the next pass.
        java.lang.String text = (java.lang.String) this.exclamationLabel;
        // Mask 0x3 rewrites the text on either a variable change (0x1) or a full invalidation
        // (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter skips the write when the new text equals what the view already holds.
            androidx.databinding.adapters.TextViewBindingAdapter.setText((EditText) this.label, text);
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
