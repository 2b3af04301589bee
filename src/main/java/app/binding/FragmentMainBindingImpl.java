/*
 * Implements the main fragment binding as a no-op, with no variables, no observed fields and no
 * bound expressions. Invalidation only sets a single dirty bit, which executeBindings clears. The
 * constructor takes the views directly and never calls invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.daltania.gratitudeplus.R;

import io.karim.MaterialTabs;

public final class FragmentMainBindingImpl extends FragmentMainBinding {

    /**
     * Each view id gets a fixed index into the binding's view array, and the indices must stay
     * distinct within this layout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager_title_strip, 1);
        sViewsWithIds.put(R.id.tabs_separator, 2);
        sViewsWithIds.put(R.id.pager, 3);
    }

    /**
     * Receives views already found, and the instance starts clean because mDirtyFlags defaults to
     * zero and nothing here sets it.
     */
    public FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, ViewPager pager, MaterialTabs tabs) {
        super(bindingComponent, root, pager, tabs);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit here, so plain assignment loses nothing.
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
        // Accepts any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a rebind only clears the flag.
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
