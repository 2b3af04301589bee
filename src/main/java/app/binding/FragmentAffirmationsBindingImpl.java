/*
 * Wires the affirmations screen to an AffirmationsPresenter. setTitle, setSubtitle and
 * setPresenter store a value, OR in a dirty bit under the instance lock and request a rebind.
 * executeBindings then takes and clears the bits, writes the two texts when their masks match and,
 * on a full rebind, attaches four ClickListeners that call back into onClick. onClick reads the
 * presenter at click time to switch tabs or navigate to the create screen. The included empty
 * layout is invalidated, flushed, checked for pending work and given the lifecycle owner together
 * with this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.daltania.gratitudeplus.R;

import affirmations.AffirmationTab;
import affirmations.AffirmationsPresenter;
import listeners.ClickHandler;
import listeners.ClickListener;
import app.gratitude.loaders.FragmentBase;
import app.ui.NavigationExtKt;

/**
 * Binds the affirmations screen: two text values, an AffirmationsPresenter and an included
 * empty-state layout. Dirty bits are 1 for the empty layout, 2 for the presenter, 4 for the title
 * field, 8 for the subtitle field and 16 for a full rebind.
 */
public final class FragmentAffirmationsBindingImpl extends FragmentAffirmationsBinding implements ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray idToIndex;

    /**
     * Guarded by this. The setters OR in their bit, while invalidateAll and executeBindings
     * overwrite the whole value.
     */
    public long dirtyFlags;
    /**
     * These three views exist only in this subclass; they are taken by tag from slots 1, 3 and 4.
     */
    public final ImageButton actionButton;
    public final TextView titleText2;
    public final TextView subtitleText2;
    /**
     * Built once in the constructor and attached again on every full rebind. Each one reports its
     * own id to onClick.
     */
    public final ClickListener createListener2;
    public final ClickListener myAffirmationsListener2;
    public final ClickListener suggestionsListener2;
    public final ClickListener createButtonListener2;

    static {
        // Sixteen view slots. Slot 2 hosts the included empty layout, whose binding lands in slot
        // 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(2, new String[]{"empty_affirmations_layout"}, new int[]{8}, new int[]{R.layout.empty_affirmations_layout});
        // Views that have an id but no binding expression are mapped to slots 9 to 15.
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.toolbar, 9);
        idToIndex.put(R.id.toolbar_title, 10);
        idToIndex.put(R.id.quote_layout, 11);
        idToIndex.put(R.id.share_quote_btn, 12);
        idToIndex.put(R.id.type_tab_bar, 13);
        idToIndex.put(R.id.recycler_view, 14);
        idToIndex.put(R.id.progress_bar, 15);
    }

    public FragmentAffirmationsBindingImpl(View rootView, DataBindingComponent dataBindingComponent) {
        // mapBindings walks the inflated tree once, filling 16 slots by tag and through idToIndex,
        // and binds the included layout into slot 8.
        this(dataBindingComponent, rootView, ViewDataBinding.mapBindings(dataBindingComponent, rootView, 16, sIncludes, idToIndex));
    }

    // Maps the layout's views once and hands them to the base binding.
    private FragmentAffirmationsBindingImpl(DataBindingComponent dataBindingComponent, View rootView, Object[] mapBindings) {
        // The slots passed to the base must match the layout's order. A wrong index casts the
        // wrong view and throws ClassCastException.
        super(dataBindingComponent, rootView, (TextView) mapBindings[7], (TextView) mapBindings[5], (ProgressBar) mapBindings[15], (RecyclerView) mapBindings[14], (ImageView) mapBindings[12], (TextView) mapBindings[6], (EmptyAffirmationsLayoutBinding) mapBindings[8]);
        // Every bit stays set until invalidateAll below narrows it to the full-rebind bit 16.
        this.dirtyFlags = -1L;
        Toolbar toolbar = (Toolbar) mapBindings[9];
        TextView textView = (TextView) mapBindings[10];
        LinearLayout linearLayout = (LinearLayout) mapBindings[11];
        LinearLayout linearLayout2 = (LinearLayout) mapBindings[13];
        // Drops the binding tags once mapBindings has used them.
        this.title.setTag(null);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        this.actionButton = (ImageButton) mapBindings[1];
        this.actionButton.setTag(null);
        ((ConstraintLayout) mapBindings[2]).setTag(null);
        this.titleText2 = (TextView) mapBindings[3];
        this.titleText2.setTag(null);
        this.subtitleText2 = (TextView) mapBindings[4];
        this.subtitleText2.setTag(null);
        this.subtitleText.setTag(null);
        this.emptyText.setTag(null);
        // Makes this binding the parent of the included layout.
        setContainedBinding(this.emptyLayout);
        setRootTag(rootView);
        // Each listener carries the id that onClick switches on. Ids 1 and 4 open the create
        // screen; 2 and 3 switch tabs.
        this.createListener2 = new ClickListener(4, 0, this);
        this.myAffirmationsListener2 = new ClickListener(2, 0, this);
        this.suggestionsListener2 = new ClickListener(3, 0, this);
        this.createButtonListener2 = new ClickListener(1, 0, this);
        // Leaves dirtyFlags at 16, so the first executeBindings attaches the listeners and sets
        // both texts.
        invalidateAll();
    }

    @Override
    public final void setTitle(String title) {
        // The value is stored before the bit is set, so the rebind that follows reads the new
        // title.
        this.mTitle = title;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        // Notifies property listeners registered on this binding, using the same id that
        // setVariable routes to setTitle.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setPresenter(AffirmationsPresenter affirmationsPresenter) {
        // Observes the presenter as local field 1, so its changes come back through onFieldChange.
        updateRegistration(1, affirmationsPresenter);
        this.note = affirmationsPresenter;
        synchronized (this) {
            // No mask in executeBindings tests bit 2. It still makes hasPendingBindings true until
            // the next pass.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void setSubtitle(String subtitle) {
        this.mOptionalData = subtitle;
        synchronized (this) {
            // For example, setSubtitle alone leaves the flags at 8, so executeBindings gets 24 & 8
            // = 8 and rewrites only subtitleText2.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Field id 0 from the included layout marks bit 1. Other field ids are ignored.
     */
    public final boolean onChangeEmptyLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int index, View view) {
        // With no presenter set, every branch falls through without acting, and any id outside 1
        // to 4 is ignored.
        if (index != 1) {
            if (index != 2) {
                if (index != 3) {
                    if (index == 4) {
                        // The presenter is used as a FragmentBase to reach its fragment, which is
                        // the starting point for navigation.
                        FragmentBase fragmentBase = this.note;
                        if (fragmentBase != null) {
                            NavigationExtKt.navigate((Fragment) fragmentBase.getFragment(), R.id.action_affirmationsFragment_to_createAffirmationFragment);
                        }
                    }
                } else {
                    AffirmationsPresenter affirmationsPresenter = this.note;
                    if (affirmationsPresenter != null) {
                        affirmationsPresenter.switchTab(AffirmationTab.SUGGESTIONS);
                    }
                }
            } else {
                AffirmationsPresenter affirmationsPresenter2 = this.note;
                if (affirmationsPresenter2 != null) {
                    affirmationsPresenter2.switchTab(AffirmationTab.MY_AFFIRMATIONS);
                }
            }
        } else {
            FragmentBase fragmentBase2 = this.note;
            if (fragmentBase2 != null) {
                NavigationExtKt.navigate((Fragment) fragmentBase2.getFragment(), R.id.action_affirmationsFragment_to_createAffirmationFragment);
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Snapshot and reset happen together under the lock, so a setter that runs mid-bind
            // sets a fresh bit for another pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Both fields are read after the snapshot, so a value stored by a setter racing with this
        // pass is picked up here or by the rebind that setter requested.
        String str4 = this.mTitle;
        String str5 = this.mOptionalData;
        // Mask 20 is bits 4 and 16, meaning the title changed or a full rebind is due. Mask 24 is
        // bits 8 and 16 for the subtitle.
        long j2 = j & 20;
        long j3 = j & 24;
        // The listeners never change, so they are attached only on a full rebind.
        if ((j & 16) != 0) {
            // The title gets listener 4 and actionButton gets 1, so both open the create screen;
            // subtitleText gets 2 and emptyText gets 3, so both switch tabs.
            this.title.setOnClickListener(this.createListener2);
            this.actionButton.setOnClickListener(this.createButtonListener2);
            this.subtitleText.setOnClickListener(this.myAffirmationsListener2);
            this.emptyText.setOnClickListener(this.suggestionsListener2);
        }
        // For example, after setTitle alone the flags are 4, so j2 is 4 and j3 is 0. Only
        // titleText2 is rewritten, and the listeners are not touched.
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.titleText2, str4);
        }
        // Bits 1 and 2 have no mask of their own: the presenter is read only when a click happens,
        // so a presenter change alone leads only to the flush of the included layout below.
        if (j3 != 0) {
            TextViewBindingAdapter.setText(this.subtitleText2, str5);
        }
        // Always flushes the included layout, which tracks its own dirty bits.
        ViewDataBinding.executeBindingsOn(this.emptyLayout);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        // Replaces the bits rather than ORing them, since bit 16 already covers every other bit.
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        // The included binding is invalidated too, so its flags are set before the shared rebind
        // runs.
        this.emptyLayout.invalidateAll();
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
        return this.emptyLayout.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local field 0 is the included layout and 1 is the presenter. Any other local field is
        // not observed.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            AffirmationsPresenter affirmationsPresenter = (AffirmationsPresenter) obj;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                // A presenter field change with id 0 sets bit 2. Returning true lets the base
                // schedule a rebind.
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return onChangeEmptyLayout(fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so the included layout observes the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object obj) {
        // Variable ids 17, 14 and 2 route to setSubtitle, setPresenter and setTitle. Any other id
        // returns false. A value of the wrong type throws ClassCastException.
        if (17 == variableId) {
            setSubtitle((String) obj);
        } else if (14 == variableId) {
            setPresenter((AffirmationsPresenter) obj);
        } else {
            if (2 != variableId) {
                return false;
            }
            setTitle((String) obj);
        }
        return true;
    }
}
