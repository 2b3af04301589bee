/*
 * Binding for a note row that maps four view ids to slots 1 to 4 and accepts one variable, the
 * Note under id 12. invalidateAll sets bit 0x2 and requests a rebind. executeBindings clears the
 * flags under the same lock, which makes hasPendingBindings false again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.daltania.gratitudeplus.R;
import com.daltania.gratitudeplus.models.Note;

public final class RowNoteBindingImpl extends RowNoteBinding {

    /**
     * Slot numbers are indices into the view array built when the layout is inflated.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.note_icon, 1);
        sViewsWithIds.put(R.id.msg_text, 2);
        sViewsWithIds.put(R.id.time_passed_text, 3);
        sViewsWithIds.put(R.id.next_icon, 4);
    }

    /**
     * Nothing is invalidated here, so mDirtyFlags stays 0 and no pass is pending until
     * invalidateAll runs.
     */
    public RowNoteBindingImpl(DataBindingComponent bindingComponent, View root, TextView messageText, TextView timeText) {
        super(bindingComponent, root, messageText, timeText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 marks full invalidation; no path here sets 0x1.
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
        // Id 12 stores the note but sets no dirty bit and requests no rebind, so the views are not
        // refreshed by this call.
        if (12 == variableId) {
            // Null passes this cast; any other value that is not a Note throws ClassCastException
            // here.
            this.note = (Note) variable;
        }
        else {
            // Other ids return false and the value is dropped.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no fields are observed.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing from note is written to messageText or timeText here.
        synchronized(this) {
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
