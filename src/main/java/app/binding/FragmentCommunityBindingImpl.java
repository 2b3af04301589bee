/*
 * Concrete journals-list binding. It maps the inflated layout into a 10-slot array, keeps three
 * included bindings and forwards the CommunityNotePresenter to the send-note include as its
 * handler. Construction runs mapBindings, takes typed views and includes from fixed positions,
 * clears lookup tags, registers each include as contained and ends with invalidateAll. Dirty bits
 * come from setJournalsViewModel, onFieldChange and invalidateAll under the object's monitor.
 * executeBindings snapshots and clears them, sets the handler when the view-model bit or the
 * invalidate bit is present, then runs each include's pending bindings. Pending state,
 * invalidation and the lifecycle owner are all passed on to the includes, so the screen behaves as
 * one unit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.daltania.gratitudeplus.R;

import app.gratitude.loaders.CommunityNotePresenter;

/**
 * Journals list with three included layouts; bits 0x1 view model, 0x2 send-note, 0x4 explore row,
 * 0x8 full invalidation.
 */
public final class
FragmentCommunityBindingImpl extends FragmentCommunityBinding {

    /**
     * 10 is the bindings array size, covering positions 0 to 9.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    /**
     * This holds layout ids found by id at positions 6 to 9. Positions 1 to 5 come from sIncludes,
     * and the constructor reads position 0 as the root LinearLayout.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Position 1, the list container, holds the empty-journals include at position 3.
        sIncludes.setIncludes(1,
                new String[] {"empty_journals_layout"},
                new int[] {3},
                new int[] { R.layout.empty_journals_layout});
        // Position 2 holds the explore-row include at position 4 and the send-note include at
        // position 5.
        sIncludes.setIncludes(2,
                new String[] {"row_explore", "send_note_layout"},
                new int[] {4, 5},
                new int[] { R.layout.row_explore,
                        R.layout.send_note_layout});
        VIEW_IDS.put(R.id.recycler_view, 6);
        VIEW_IDS.put(R.id.text_error, 7);
        VIEW_IDS.put(R.id.progress_bar, 8);
        VIEW_IDS.put(R.id.send_note_container, 9);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 8.
     */
    public long mDirtyFlags = -1L;
    /**
     * This is kept here because the base declares fields only for the other two includes.
     */
    public final EmptyJournalsLayoutBinding emptyJournalsInclude;

    /**
     * Public entry for a root view that is already inflated. It maps the views first, then
     * delegates to the private constructor with the filled array.
     */
    public FragmentCommunityBindingImpl(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
        // mapBindings fills a 10-slot array from the root using the include and view id maps.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, VIEW_IDS));
    }

    private FragmentCommunityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The positions follow sIncludes and VIEW_IDS: 1 is the list container, 4 the explore row,
        // 8 the progress bar, 6 the recycler view, 5 the send-note include and 7 the error text.
        super(bindingComponent, root, (FrameLayout) bindings[1], (RowExploreBinding) bindings[4], (ProgressBar) bindings[8], (RecyclerView) bindings[6], (SendNoteLayoutBinding) bindings[5], (TextView) bindings[7]);
        // The cast checks the view type at position 9, but the view is not kept.
        ScrollView sendNoteContainer = (ScrollView) bindings[9];
        // Tags that mapBindings used to locate views are cleared once the views are mapped.
        this.listContainer.setTag(null);
        // Registering includes as contained routes their rebind requests through this binding.
        this.setContainedBinding(this.exploreRowInclude);
        // Position 0 is cast to LinearLayout, so a layout whose root is of another type fails here
        // with ClassCastException.
        final LinearLayout rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // According to sIncludes, the empty-journals include at position 3 sits inside the list
        // container at position 1.
        this.emptyJournalsInclude = (EmptyJournalsLayoutBinding) bindings[3];
        this.setContainedBinding(this.emptyJournalsInclude);
        final FrameLayout sendNoteLayout = (FrameLayout) bindings[2];
        sendNoteLayout.setTag(null);
        this.setContainedBinding(this.sendNoteInclude);
        // setRootTag ties the root view to this binding, so a later lookup from the view finds it.
        this.setRootTag(root);
        // Invalidation comes last because invalidateAll calls into every include, so all of them
        // must be assigned first.
        invalidateAll();
    }

    @Override
    public void setJournalsViewModel(@Nullable CommunityNotePresenter JournalsViewModel) {
        // updateRegistration moves slot 0's listener from the old presenter to the new one, so
        // later changes reach onFieldChange. Null only removes the old listener.
        updateRegistration(0, JournalsViewModel);
        this.journalsViewModel = JournalsViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 14 is the same variable id that setVariable accepts.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include counts as pending for the whole list.
        if (emptyJournalsInclude.hasPendingBindings()) {
            return true;
        }
        if (exploreRowInclude.hasPendingBindings()) {
            return true;
        }
        if (sendNoteInclude.hasPendingBindings()) {
            return true;
        }
        // This is false only when this binding and all three includes have nothing pending.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8 is the invalidate bit; the includes are invalidated too so they rebind along
                // with the list.
                mDirtyFlags = 8;
        }
        // Each include is invalidated before the rebind request, so the coming pass finds them
        // dirty and executeBindingsOn runs their bindings.
        emptyJournalsInclude.invalidateAll();
        exploreRowInclude.invalidateAll();
        sendNoteInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                // Slot 0 is the view model; slots 1 and 2 watch the send-note and explore-row
                // includes.
                CommunityNotePresenter journalsViewModel = (CommunityNotePresenter) object;
                return onChangeJournalsViewModel(fieldId);
            }
            case 1 : {
                // Returning true from any of these handlers makes the framework request a rebind,
                // and that pass reaches every include through executeBindingsOn.
                return onChangeJournalsData(fieldId);
            }
            case 2 :
                return onChangeQuoteData((RowExploreBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the data-binding id for a change to all properties. Any other id is ignored
     * and reports no change.
     */
    public boolean onChangeJournalsViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public boolean onChangeJournalsData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * This follows the same pattern as the other two handlers and records bit 0x4.
     */
    private boolean onChangeQuoteData(RowExploreBinding QuoteData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing it under the lock means a change that arrives during the
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so the handler passed below is the value seen at
        // this instant even if the setter runs meanwhile.
        CommunityNotePresenter journalsViewModel = this.journalsViewModel;
    
        // 0x9 pairs the view model bit with the invalidate bit; include changes (0x2, 0x4) do not
        // pass the handler again.
        if ((dirtyFlags & 0x9L) != 0) {
            // For example, an explore-row change alone leaves 0x4, and 0x4 & 0x9 = 0 skips this
            // line. The constructor's 8 gives 8 & 0x9 = 8, which passes the current presenter,
            // possibly null.
            this.sendNoteInclude.setHandler(journalsViewModel);
        }
        // Includes run after the handler is set, so the send-note include binds the new value in
        // the same pass.
        executeBindingsOn(emptyJournalsInclude);
        executeBindingsOn(exploreRowInclude);
        executeBindingsOn(sendNoteInclude);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (14 == variableId) {
                // Null and CommunityNotePresenter pass the cast. Any other type throws
                // ClassCastException before the variable is stored.
                setJournalsViewModel((CommunityNotePresenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so the includes observe with the same lifecycle as the list.
        super.setLifecycleOwner(lifecycleOwner);
        emptyJournalsInclude.setLifecycleOwner(lifecycleOwner);
        exploreRowInclude.setLifecycleOwner(lifecycleOwner);
        sendNoteInclude.setLifecycleOwner(lifecycleOwner);
    }
}
