/*
 * Binds a prompt string into a single TextView. Variable 15 goes through setText, which stores the
 * string, sets bit 0x2 and requests a rebind; variable 14 and local field slot 0 accept only null.
 * executeBindings copies and clears the flags under the lock and writes the text when bit 0x2 or
 * 0x4 is set.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class RowPromptBindingImpl extends RowPromptBinding {

    /**
     * The constructor does not invalidate, so mDirtyFlags is 0 and textView is not written until
     * setText or invalidateAll.
     */
    public RowPromptBindingImpl(DataBindingComponent bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, textView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit meanings: 0x1 field 0 of slot 0 changed, 0x2 text set, 0x4 full
                // invalidation.
                mDirtyFlags = 0x4L;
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
        // A non-String value for id 15 throws ClassCastException before setText runs, so no flag
        // changes.
        if (15 == variableId) {
            setText((java.lang.String) variable);
        }
        else if (14 == variableId) {
            // only null is accepted for this variable
            if (variable != null) {
                // Null falls through to the final return with variableSet still true, and nothing
                // is stored.
                throw new ClassCastException();
            }
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setText(java.lang.String Text) {
        // Stored before the flag is set so a rebind triggered by requestRebind reads the new
        // value.
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged(15) reports the new text to property-change listeners, and
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: slot 0 with a null object and field 0 sets 0x1 and returns true, while the same
        // call with field 3 returns false.
        boolean changed = false;
        // Other slots return false before the null check, so they never throw.
        if (localFieldId != 0) {
            return false;
        }
        // only null is accepted for the observed field
        if (object != null) {
            throw new ClassCastException();
        }
        // Only field 0 marks the layout; other field ids on a null object return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared; a setText arriving in between sets 0x2 again, so its
        // value is written on the next pass at the latest.
        java.lang.String text = this.text;
        // Mask 0x6: a field change alone does not rewrite the text, since 0x1 & 0x6 = 0, while 0x4
        // & 0x6 = 4.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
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
