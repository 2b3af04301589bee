/*
 * Connects the notes screen's views to a NotesPresenter and drives the included empty-notes
 * binding held in sendNote. setViewModel registers the presenter for observation, sets a dirty bit
 * and requests a rebind, and onFieldChange sets bits when the presenter or sendNote reports
 * property 0. executeBindings takes the flags under the lock, wires the back button and the two
 * filter listeners, then runs sendNote's own bindings last. Clicks on the title and the empty text
 * return through onClick with ids 1 and 2, which call applyFilter on whichever presenter is
 * current when the click arrives.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import listeners.ClickListener;
import app.auth.ClickHandler;
import app.notes.NoteFilter;
import app.notes.NotesPresenter;

import com.daltania.gratitudeplus.R;

/**
 * Binds the notes screen to a NotesPresenter and forwards work to the included sendNote layout.
 * Dirty bits: 1 = view model replaced, 2 = sendNote changed, 4 = full invalidate.
 */
public final class FragmentNotesBindingImpl extends NotesFragmentBinding implements listeners.ClickHandler {

    /**
     * Tells mapBindings which slot hosts an included layout and which layout resource fills it. It
     * is built once for the class in the static block below.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array, so that mapBindings can place views found by
     * id alone.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Fifteen slots, matching the count given to mapBindings. Slot 4 hosts the include, whose
        // binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(4, new String[] {"empty_notes_layout"}, new int[] {5}, new int[] { R.layout.empty_notes_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the bindings array. For example, recycler_view at 13 is cast
        // to RecyclerView in the constructor.
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.toolbar_title, 7);
        sViewsWithIds.put(R.id.content_layout, 8);
        sViewsWithIds.put(R.id.heading_text, 9);
        sViewsWithIds.put(R.id.type_tab_bar, 10);
        sViewsWithIds.put(R.id.tabs_separator, 11);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 12);
        sViewsWithIds.put(R.id.recycler_view, 13);
        sViewsWithIds.put(R.id.progress_bar, 14);
    }

    /**
     * Created on the first pass that has a presenter and reused after that. Later passes only
     * re-point its target.
     */
    public ClickHandler clickHandler;
    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it.
     * After construction it is read and written inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    /**
     * Built once in the constructor with this binding as the callback, so it stays attached across
     * view model changes.
     */
    public final ClickListener sentFilterListener;
    public final ClickListener allFilterListener;

    public FragmentNotesBindingImpl(final View root, final DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree once and fills a 15-element array using tags,
        // sIncludes and sViewsWithIds. The private constructor then casts those slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    // The layout's views are resolved once and handed to the base constructor.
    private FragmentNotesBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2], (ImageButton) bindings[1], (ConstraintLayout) bindings[8], (FrameLayout) bindings[4], (EmptyNotesLayoutBinding) bindings[5], (ProgressBar) bindings[14], (RecyclerView) bindings[13], (TextView) bindings[3], (SwipeRefreshLayout) bindings[12]);
        // Clears each tag that was used only to find the view's slot during mapBindings, once the
        // view has been resolved.
        title.setTag(null);
        backButton.setTag(null);
        emptyLayout.setTag(null);
        // Registers sendNote as a child so its bindings run together with this one.
        setContainedBinding(sendNote);
        ((ConstraintLayout) bindings[0]).setTag(null);
        emptyText.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // The first argument comes back as the id in onClick: 2 selects SENT and 1 selects ALL.
        this.sentFilterListener = new ClickListener(2, 0, this);
        this.allFilterListener = new ClickListener(1, 0, this);
        // Replaces the -1 start value with bit 4 alone, so the first executeBindings wires every
        // listener.
        invalidateAll();
    }

    @Override
    public final void onClick(int viewId, View view) {
        // Clicks arriving with no view model are dropped, and any id other than 1 or 2 does
        // nothing.
        if (viewId != 1) {
            if (viewId == 2) {
                // The field is read at click time, so the presenter set most recently receives the
                // filter even though the listener was wired earlier.
                NotesPresenter notesPresenter = viewModel;
                if (notesPresenter != null) {
                    notesPresenter.applyFilter(NoteFilter.SENT);
                }
            }
        } else {
            NotesPresenter notesPresenter1 = viewModel;
            if (notesPresenter1 != null) {
                notesPresenter1.applyFilter(NoteFilter.ALL);
            }
        }
    }

    @Override
    public final void setViewModel(NotesPresenter viewModel) {
        // Observing slot 0 makes model changes arrive in onFieldChange case 0.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        // The lock matches the one executeBindings uses to read and clear the same flags, so this
        // bit is not lost between those two steps.
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // 14 is the same id that setVariable accepts for the view model.
        this.notifyPropertyChanged(14);
        // Schedules a pass of executeBindings. Bits set by several calls before it runs are all
        // handled in that one pass.
        super.requestRebind();
    }

    /**
     * Called from onFieldChange for local field 0. Property id 0 sets bit 1 and returns true. Any
     * other id returns false, so the change does not mark this binding dirty.
     */
    public final boolean onViewModelChanged(int variableId) {
        if (variableId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a bit set while views are
            // being updated starts a fresh pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;

            this.mDirtyFlags = 0L;
        }

        // Read once into a local so the whole pass uses a single presenter.
        NotesPresenter viewModel = this.viewModel;
        // Mask 5 covers a new view model (1) or a full invalidate (4). After invalidateAll the
        // flags are 4, and 4 & 5 = 4 rebinds the back button. A sendNote-only change (2) gives 2 &
        // 5 = 0.
        long dirtyFlagsAnd5 = dirtyFlags & 5L;
        ClickHandler backClickHandler;

        if (dirtyFlagsAnd5 != 0L && viewModel != null) {
            backClickHandler = this.clickHandler;
            if (backClickHandler == null) {
                backClickHandler = new ClickHandler(11);
                this.clickHandler = backClickHandler;
            }
            // The cached handler is re-pointed at the current presenter rather than replaced.
            backClickHandler.target = viewModel;
        } else {
            // With no model, the back button gets a null listener whenever bit 1 or 4 is set.
            backClickHandler = null;
        }

        // The filter listeners never change, so they are set only on a full invalidate.
        if ((dirtyFlags & 4L) != 0L) {
            this.title.setOnClickListener(this.allFilterListener);
            this.emptyText.setOnClickListener(this.sentFilterListener);
        }
        if (dirtyFlagsAnd5 != 0L) {
            // Uses the same mask as the handler setup. A pass with flags 2 therefore leaves the
            // existing back listener in place.
            this.backButton.setOnClickListener(backClickHandler);
        }

        // Runs even when no local bit is set, because sendNote tracks its own dirty state.
        ViewDataBinding.executeBindingsOn(this.sendNote);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a pass is still owed, including the initial -1 before
            // invalidateAll.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included layout counts as pending here too.
        if (this.sendNote.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because bit 4 alone already selects every branch in
            // executeBindings, so bits 1 and 2 would add nothing.
            this.mDirtyFlags = 4L;
        }
        // The included layout is invalidated as well, so a full rebind reaches every view.
        this.sendNote.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object var2, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Slot 0 is the presenter registered
        // in setViewModel, and slot 1 carries an EmptyNotesLayoutBinding.
        switch (localFieldId) {
            case 0: {
                NotesPresenter notesPresenter = (NotesPresenter) var2;
                return onViewModelChanged(fieldId);
            }
            case 1: {
                boolean changed = false;
                EmptyNotesLayoutBinding sendNoteBinding = (EmptyNotesLayoutBinding) var2;
                // Only field 0 of sendNote marks this binding dirty. Any other field returns
                // false.
                if (fieldId == 0) {
                    synchronized (this) {
                        // Returning true makes the base class request a rebind. With only bit 2
                        // set, that pass skips the local listeners and just runs sendNote's
                        // bindings.
                        this.mDirtyFlags |= 2L;
                        changed = true;
                    }
                }
                return changed;
            }
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included layout observes with the same lifecycle.
        this.sendNote.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variableValue) {
        boolean handled;
        // Any other id returns false, which tells the caller that the variable is not one this
        // layout declares.
        if (14 == variableId) {
            this.setViewModel((NotesPresenter) variableValue);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
