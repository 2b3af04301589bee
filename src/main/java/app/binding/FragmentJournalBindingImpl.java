/*
 * Binds the journal screen, whose only dynamic part is an included empty-state layout. mapBindings
 * places five views into slots that the private constructor casts. The include is registered as
 * contained, so invalidation, lifecycle and pending checks pass through to it. Local dirty bits
 * only record that a rebind is due: executeBindings clears them and then runs the include's
 * bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.gratitude.loaders.JournalPresenter;

import com.daltania.gratitudeplus.R;

/**
 * Binding for the journals screen. It adds an included empty-state layout to the loading-list
 * views it passes up to FragmentJournalBinding.
 */
public final class FragmentJournalBindingImpl extends FragmentJournalBinding {
    /**
     * Five binding slots, indices 0 to 4. The include sits inside slot 1, and its own binding
     * lands in slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(5);
    /**
     * Filled in the static block below before any instance is built.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        // empty_journals_layout is included in the view at index 1. Its binding is stored at index
        // 2, which the constructor casts to EmptyJournalsLayoutBinding.
        sIncludes.setIncludes(1,
                new String[]{"empty_journals_layout"},
                new int[]{2},
                new int[]{R.layout.empty_journals_layout});
        // These views are found by id. Slots 3 and 4 must match the RecyclerView and ProgressBar
        // casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
    }

    /**
     * The empty-state include's binding, taken from slot 2. Every override in this class forwards
     * to it.
     */
    public final EmptyJournalsLayoutBinding mboundView21;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x2.
     */
    public long mDirtyFlags = -1L;

    public FragmentJournalBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the tree once with both tables and returns five slots for the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Slot order matters. Slot 1 is the FrameLayout container, slot 3 the recycler and slot 4 the
     * progress bar, as fixed by sIncludes and sViewsWithIds.
     */
    private FragmentJournalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (FrameLayout) bindings[1],
                (ProgressBar) bindings[4],
                (RecyclerView) bindings[3]
        );
        // Tags are cleared once mapBindings has used them.
        this.container.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.mboundView21 = (EmptyJournalsLayoutBinding) bindings[2];
        // Registering the include ties its rebinds and lifecycle to this binding.
        setContainedBinding(this.mboundView21);
        setRootTag(root);
        // mboundView21 is already assigned by the time invalidateAll forwards to it, so this call
        // has to stay after that assignment.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidate bit. A presenter change sets 0x1 instead.
            mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so its own flags are set.
        mboundView21.invalidateAll();
        // requestRebind schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the include counts as pending here.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 14 is accepted. Any other id reports false.
        if (14 == variableId) {
            // the presenter is only type-checked, not kept
            JournalPresenter presenter = (JournalPresenter) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one local slot reserved by the base constructor. Other slots report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((JournalPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(JournalPresenter Presenter, int fieldId) {
        // field id 0 stands for any property change
        if (fieldId == 0) {
            // Field id 0 sets bit 0x1, so hasPendingBindings reports true. Any other field id is
            // ignored.
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the include observe LiveData under the same lifecycle.
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Flags are cleared without being read. The only work left is rebinding the include.
            mDirtyFlags = 0;
        }
        // Runs on every pass, even when no local bit was set, so the include is brought up to date
        // through this binding.
        executeBindingsOn(mboundView21);
    }
}
