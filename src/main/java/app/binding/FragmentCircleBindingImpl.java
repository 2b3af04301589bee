/*
 * Binds the circles list screen, whose only bound content is the included view_empty_circle layout
 * held in darkBg. Each lifecycle call on this binding is applied to darkBg as well: invalidateAll
 * invalidates it, executeBindings flushes it, hasPendingBindings falls back to it and
 * setLifecycleOwner forwards to it. onFieldChange and onChildChanged only set dirty bits under the
 * instance lock, and setVariable accepts a HomeController under id 14 without keeping it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.daltania.gratitudeplus.R;

import app.gratitude.loaders.HomeController;

/**
 * Binding for the circles list with an included layout. Dirty bits are 1 for local field 0, 2 for
 * the included binding and 4 for a full rebind.
 */
public final class FragmentCircleBindingImpl extends FragmentCircleBinding {


    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray idToIndex;

    /**
     * Starts at 0 because the constructor does not invalidate. The bits set by onFieldChange and
     * invalidateAll matter only to hasPendingBindings, since executeBindings clears them without
     * reading them.
     */
    public long dirtyFlags;

    static {
        // Four view slots. The root, slot 0, hosts view_empty_circle in slot 1.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"view_empty_circle"}, new int[]{1}, new int[]{R.layout.view_empty_circle});
        idToIndex = new SparseIntArray();
        // Views without expressions: the list goes in slot 2 and the progress bar in slot 3.
        idToIndex.put(R.id.recycler_view, 2);
        idToIndex.put(R.id.progress_bar, 3);
    }

    public FragmentCircleBindingImpl(DataBindingComponent dataBindingComponent, View rootView, ViewEmptyCircleBinding p, ProgressBar progressBar, RecyclerView recyclerView) {
        // Does not call invalidateAll, so nothing is pending until a caller invalidates.
        super(dataBindingComponent, rootView, p, progressBar, recyclerView);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Every bit is dropped without any mask check: whatever changed, the only work left is
            // flushing the included layout.
            dirtyFlags = 0;
        }
        // Only the included layout has bindings to run.
        ViewDataBinding.executeBindingsOn(this.darkBg);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // For example, after invalidateAll the flags are 4 and darkBg's own flags are set, so
            // hasPendingBindings returns true until executeBindings runs.
            this.dirtyFlags = 4;
        }
        // Invalidates the included layout too, so it rebinds along with this one.
        this.darkBg.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included layout also counts as pending here.
        return this.darkBg.hasPendingBindings();
    }

    /**
     * Field id 0 marks bit 1 and reports the change. Other ids are ignored.
     */
    public final boolean onChildChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local field 0 goes to onChildChanged. Local field 1 is the included binding, and its
        // field id 0 marks bit 2. Other local ids return false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                // Returning true lets the base schedule a rebind for this change.
                this.dirtyFlags |= 2;
            }
            return true;
        }
        HomeController homeController = (HomeController) obj;
        return onChildChanged(fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes the same lifecycle.
        this.darkBg.setLifecycleOwner(lifecycleOwner);
    }


    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object obj) {
        boolean z = true;
        // Accepts only variable id 14. Any value other than a HomeController or null throws
        // ClassCastException.
        if (14 != variableId) {
            // false tells the caller that this layout has no variable with that id.
            return false;
        }
        HomeController homeController = (HomeController) obj;
        return z;
    }

    /** Public so that DataBinderMapperImpl can call it. */
    @Override
    public void setRootTag(View root) {
        super.setRootTag(root);
    }

    @Override
    public void setContainedBinding(ViewDataBinding binding) {
        // Records this binding as the container of the given included binding, and is exposed
        // publicly so that callers outside the class can use it.
        super.setContainedBinding(binding);
    }
}
