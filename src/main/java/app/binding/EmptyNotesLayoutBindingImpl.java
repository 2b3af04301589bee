/*
 * Implements the empty-notes binding with one dirty bit and nothing to bind. invalidateAll sets
 * the bit and asks for a rebind, executeBindings clears it, and hasPendingBindings reports it. The
 * label and button views come from the base class and are never written here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.rafakob.drawme.DrawMeFrameLayout;
import com.daltania.gratitudeplus.R;

public final class EmptyNotesLayoutBindingImpl extends EmptyNotesLayoutBinding {

    /**
     * Puts the heart text, the send-note layout and the send-note text in view slots 1 to 3; no
     * method in this class reads the table.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_heart_text, 1);
        sViewsWithIds.put(R.id.send_note_layout, 2);
        sViewsWithIds.put(R.id.send_note_text, 3);
    }

    /**
     * The constructor does not call invalidateAll, so mDirtyFlags starts at zero and
     * hasPendingBindings returns false until a caller invalidates.
     */
    public EmptyNotesLayoutBindingImpl(DataBindingComponent bindingComponent, View root, TextView heartText, DrawMeFrameLayout layout) {
        super(bindingComponent, root, heartText, layout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One dirty bit covers the whole layout, so assigning it loses no other state.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Read under the same lock the writers use, so a flag set by invalidateAll is visible
        // here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // No variables are declared: any id yields true and the value is discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so false is returned and no rebind follows.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Binds nothing; the reset alone makes hasPendingBindings return false.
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
