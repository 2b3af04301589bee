/*
 * Share-row binding that maps the circle text and the selection check box to slots 1 and 2 and
 * keeps one dirty bit. invalidateAll sets 2 and requests a rebind, executeBindings clears the
 * flags, and hasPendingBindings is true while any bit is set. Field changes never mark it dirty,
 * and setVariable only checks the type for id 12.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.daltania.gratitudeplus.R;
import com.daltania.gratitudeplus.models.Circle;

/**
 * Selection row with no bound expressions; executeBindings only clears the dirty bits.
 */
public final class RowShareGratitudeBindingImpl extends RowShareGratitudeBinding {

    /**
     * Initialised at its declaration, so the static block below only adds entries.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.circle_text, 1);
        sViewsWithIds.put(R.id.selection_check_box, 2);
    }

    /**
     * Starts at 0, and the constructor never invalidates, so no bindings are pending until
     * invalidateAll is called.
     */
    public long mDirtyFlags;

    public RowShareGratitudeBindingImpl(DataBindingComponent bindingComponent, View root, TextView label, MaterialCheckBox checkBox) {
        super(bindingComponent, root, label, checkBox);
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object var2, int fieldId1) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // The lock pairs with the writes in invalidateAll and executeBindings, so a bit set just
        // before is seen here.
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int fieldId, Object var2) {
        boolean handled;
        // Id 12 is reported as handled after a Circle cast, but the value is not kept, so nothing
        // rebinds from it. A value that is not a Circle fails the cast.
        if (12 == fieldId) {
            Circle circle = (Circle) var2;
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    /** Public so that DataBinderMapperImpl can call it. */
    @Override
    public void setRootTag(View root) {
        super.setRootTag(root);
    }
}
