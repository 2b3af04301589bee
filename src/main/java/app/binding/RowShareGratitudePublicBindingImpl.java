/*
 * Public-share row binding that maps the globe icon to slot 1 and a check box to slot 2, with a
 * single dirty bit and no bound values. invalidateAll sets 2 and schedules a rebind,
 * executeBindings resets the flags to 0, and hasPendingBindings reports whether any bit is set.
 * setVariable only checks that id 3 carries a Circle.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.daltania.gratitudeplus.R;
import com.daltania.gratitudeplus.models.Circle;

/**
 * Row with a globe icon and a checkbox but no bound expressions; executeBindings only clears the
 * dirty bits.
 */
public final class RowShareGratitudePublicBindingImpl extends RowShareGratitudePublicBinding {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.globe_icon, 1);
        // The checkbox id comes from AppCompat's R, not from the app's own resources.
        sViewsWithIds.put(androidx.appcompat.R.id.checkbox, 2);
    }

    /**
     * Starts at 0 and the constructor sets nothing, so no pass is pending until invalidateAll.
     */
    public long mDirtyFlags;

    public RowShareGratitudePublicBindingImpl(DataBindingComponent bindingComponent, View root, RelativeLayout container) {
        super(bindingComponent, root, container);
    }

    @Override
    public final boolean onFieldChange(int var1, Object var2, int var3) {
        // Always false, so no field change ever marks this row dirty.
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
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        // Bit 2 stays set until executeBindings runs, so hasPendingBindings reports true after
        // this call.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object boundValue) {
        boolean handled;
        // Id 3 is reported as handled after a Circle cast, but the value is not kept.
        if (3 == variableId) {
            // Null passes the cast; any other value that is not a Circle throws
            // ClassCastException.
            Circle circle = (Circle) boundValue;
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
