/*
 * Builds the share sheet's binding from a root view. The public constructor has mapBindings fill a
 * six-slot array using the include and id tables, and the private constructor casts those slots
 * into fields. After that, every invalidate, pending-bindings check, lifecycle-owner change and
 * rebind is passed on to the included row's binding, because this binding binds no values of its
 * own.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.daltania.gratitudeplus.R;

/**
 * Binding for the share screen. Its one piece of bound content is an included public gratitude
 * row.
 */
public final class BottomSheetDialogShareGratitudeBindingImpl extends BottomSheetDialogShareGratitudeBinding {
    /**
     * Six binding slots, indices 0 to 5. Slot 1 holds the include, and its binding goes to slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds;

    static {
        // row_share_gratitude_public is included in the LinearLayout at index 1. Its binding is
        // cast to RowShareGratitudePublicBinding from slot 2.
        sIncludes.setIncludes(1,
                new String[]{"row_share_gratitude_public"},
                new int[]{2},
                new int[]{R.layout.row_share_gratitude_public});
        // Views found by id use slots 3 to 5. These indices must match the casts in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.done_text, 3);
        sViewsWithIds.put(R.id.no_circles_text, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    /**
     * The included row's binding, taken from slot 2 and linked as a contained binding.
     */
    public final RowShareGratitudePublicBinding mboundView1;
    /**
     * Every bit starts set. The constructor's invalidateAll narrows it to 0x1, so a new instance
     * reports pending bindings until its first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public BottomSheetDialogShareGratitudeBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The six-entry array must cover slot 5, the highest index in both tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BottomSheetDialogShareGratitudeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (LinearLayout) bindings[0]
        );
        // The casts throw ClassCastException if these ids change view type in the layout. The
        // references are not kept.
        TextView doneText = (TextView) bindings[3];
        TextView noCirclesText = (TextView) bindings[4];
        RecyclerView recyclerView = (RecyclerView) bindings[5];
        // The tags on the root and on the include's parent are cleared now that both views are
        // mapped.
        this.rootLayout.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.mboundView1 = (RowShareGratitudePublicBinding) bindings[2];
        // Links the row to this binding so that the row's rebind requests go through this one.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // Marks everything dirty so that the first pass runs executeBindings and binds the row.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses.
            mDirtyFlags = 0x1L;
        }
        // The row is invalidated first, so the pass that requestRebind schedules finds the row's
        // flags already set.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean sheet still counts as pending while the included row has work left.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change can mark this binding dirty.
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The row gets the same owner, so its observers follow this binding's lifecycle.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Rebinding consists only of running the included row's bindings.
        executeBindingsOn(mboundView1);
    }
}
