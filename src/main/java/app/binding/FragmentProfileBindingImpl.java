/*
 * Wires the settings screen's eleven tappable rows to one SettingsViewModel. The constructor maps
 * 42 view slots, passes the stat views to the base class, keeps the rows in fields, then
 * invalidates everything. setViewModel and onFieldChange set dirty bits. executeBindings clears
 * them under the lock, creates or reuses one ProfileClickHandler for each action id from 0 to 10,
 * points each handler at the current model, and attaches the handlers to the rows in a fixed
 * cross-pairing. No text is bound here; only the click listeners change between passes.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import profile.SettingsViewModel;

import com.daltania.gratitudeplus.R;

/**
 * Binds the settings screen to a SettingsViewModel. Dirty bits: 1 = model replaced or changed, 4 =
 * full invalidate.
 */
public final class FragmentProfileBindingImpl extends FragmentProfileBinding {

    /**
     * Places the views that carry only an id into slots 12 through 41 during mapBindings.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.toolbar_title, 13);
        sViewsWithIds.put(R.id.current_streak_text, 14);
        sViewsWithIds.put(R.id.total_gratitudes_text, 15);
        sViewsWithIds.put(R.id.weekly_avg_text, 16);
        sViewsWithIds.put(R.id.longest_streak_text, 17);
        sViewsWithIds.put(R.id.unlock_premium_icon, 18);
        sViewsWithIds.put(R.id.unlock_premium_text, 19);
        sViewsWithIds.put(R.id.profile_details_icon, 20);
        sViewsWithIds.put(R.id.profile_details_text, 21);
        sViewsWithIds.put(R.id.daily_reminders_icon, 22);
        sViewsWithIds.put(R.id.daily_reminders_text, 23);
        sViewsWithIds.put(R.id.gratitude_prompt_icon, 24);
        sViewsWithIds.put(R.id.gratitude_prompt_text, 25);
        sViewsWithIds.put(R.id.gratitude_sharing_icon, 26);
        sViewsWithIds.put(R.id.gratitude_sharing_text, 27);
        sViewsWithIds.put(R.id.export_gratitudes_icon, 28);
        sViewsWithIds.put(R.id.export_gratitudes_text, 29);
        sViewsWithIds.put(R.id.learning_center_icon, 30);
        sViewsWithIds.put(R.id.learning_center_text, 31);
        sViewsWithIds.put(R.id.send_feedback_icon, 32);
        sViewsWithIds.put(R.id.send_feedback_text, 33);
        sViewsWithIds.put(R.id.invite_friend_icon, 34);
        sViewsWithIds.put(R.id.invite_friend_text, 35);
        sViewsWithIds.put(R.id.rate_gratitude_plus_icon, 36);
        sViewsWithIds.put(R.id.rate_gratitude_plus_text, 37);
        sViewsWithIds.put(R.id.about_icon, 38);
        sViewsWithIds.put(R.id.about_text, 39);
        sViewsWithIds.put(R.id.logout_icon, 40);
        sViewsWithIds.put(R.id.logout_text, 41);
    }

    /**
     * One cached handler per action id, named after the id passed to its constructor. Each is
     * created on the first pass that has a model and reused after that.
     */
    public ProfileClickHandler clickHandler0;
    public ProfileClickHandler clickHandler7;
    public ProfileClickHandler clickHandler8;
    public ProfileClickHandler clickHandler9;
    public ProfileClickHandler clickHandler1;
    public ProfileClickHandler clickHandler10;
    public ProfileClickHandler clickHandler2;
    public ProfileClickHandler clickHandler3;
    public ProfileClickHandler clickHandler4;
    public ProfileClickHandler clickHandler5;
    public ProfileClickHandler clickHandler6;

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 4. After
     * construction it is accessed under synchronized(this).
     */
    public long mDirtyFlags = -1L;

    /**
     * Row views that executeBindings attaches handlers to. Each field keeps the same view for the
     * binding's lifetime.
     */
    public final RelativeLayout settingsRow11;
    public final RelativeLayout settingsRow3;
    public final RelativeLayout settingsRow4;
    public final RelativeLayout settingsRow9;
    public final RelativeLayout settingsRow1;
    public final RelativeLayout settingsRow2;
    public final RelativeLayout settingsRow6;
    public final RelativeLayout settingsRow5;
    public final RelativeLayout settingsRow8;
    public final RelativeLayout settingsRow7;
    public final RelativeLayout settingsRow10;

    public FragmentProfileBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 42 slots: 0 is the root, 1–11 are the tagged rows, and 12–41 are the views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, null, sViewsWithIds));
    }

    // The layout's views are resolved once and handed to the base constructor.
    private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Stat views go to the base in the order label, value, detail, caption. That order is
        // current streak (14), longest streak (17), total gratitudes (15), weekly average (16).
        super(bindingComponent, root, (TextView) bindings[14]
                , (TextView) bindings[17]
                , (TextView) bindings[15]
                , (TextView) bindings[16]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Field names do not follow slot order: settingsRow2 is slot 10 and settingsRow4 is slot
        // 2. Check the slot before reusing a name.
        settingsRow1 = (RelativeLayout) bindings[1];
        // Each row's tag is cleared right after the cast, since the tag was only needed by
        // mapBindings.
        settingsRow1.setTag(null);
        settingsRow2 = (RelativeLayout) bindings[10];
        settingsRow2.setTag(null);
        settingsRow3 = (RelativeLayout) bindings[11];
        settingsRow3.setTag(null);
        settingsRow4 = (RelativeLayout) bindings[2];
        settingsRow4.setTag(null);
        settingsRow5 = (RelativeLayout) bindings[3];
        settingsRow5.setTag(null);
        settingsRow6 = (RelativeLayout) bindings[4];
        settingsRow6.setTag(null);
        settingsRow7 = (RelativeLayout) bindings[5];
        settingsRow7.setTag(null);
        settingsRow8 = (RelativeLayout) bindings[6];
        settingsRow8.setTag(null);
        settingsRow9 = (RelativeLayout) bindings[7];
        settingsRow9.setTag(null);
        settingsRow10 = (RelativeLayout) bindings[8];
        settingsRow10.setTag(null);
        settingsRow11 = (RelativeLayout) bindings[9];
        settingsRow11.setTag(null);
        // Records this binding on the root view for later lookup.
        setRootTag(root);
        // Narrows the initial -1 to bit 4 and schedules the first pass. While no model is set,
        // that pass attaches null listeners to every row.
        invalidateAll();
    }

    @Override
    public final void setViewModel(SettingsViewModel viewModel) {
        // Observing slot 0 routes model notifications to onFieldChange with variableId 0.
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 1 marks the model as replaced. The lock matches the one executeBindings uses to
            // take and clear the flags.
            this.mDirtyFlags |= 1L;
        }
        // 14 is the same id that setVariable accepts for the view model.
        this.notifyPropertyChanged(14);
        // Schedules executeBindings. Several setter calls made before it runs share one pass.
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and resetting in one locked step means a bit set during the pass survives
            // for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The local copy keeps the model fixed for the whole pass.
        SettingsViewModel viewModel = this.mViewModel;
        // Mask 5 covers a new model (1) and a full invalidate (4). For example, flags 4 after
        // invalidateAll give 4 & 5 = 4, so every row is rewired.
        long viewModelChanged = dirtyFlags & 5L;
        ProfileClickHandler listener10;
        ProfileClickHandler listener1;
        ProfileClickHandler listener2;
        ProfileClickHandler listener3;
        ProfileClickHandler listener4;
        ProfileClickHandler listener5;
        ProfileClickHandler listener6;
        ProfileClickHandler listener7;
        ProfileClickHandler listener8;
        ProfileClickHandler listener9;
        ProfileClickHandler listener0;
        // Building handlers needs both a bit in mask 5 and a non-null model. With flags 1 and a
        // model present, all eleven handlers are pointed at it. With flags 4 and no model, the
        // else branch sets them all to null.
        if (viewModelChanged != 0L && viewModel != null) {
            // Each handler is created once and reused. Only its mFragment is updated, so repeated
            // rebinds allocate nothing.
            listener10 = this.clickHandler10;
            if (listener10 == null) {
                // The constructor argument is the action id. It stays fixed for the life of the
                // cached handler.
                listener10 = new ProfileClickHandler(10);
                this.clickHandler10 = listener10;
            }
            // Re-pointing viewModel on the cached handler is what makes a replaced model take
            // effect. The handler object is the same one already attached to its row.
            listener10.viewModel = viewModel;
            listener1 = this.clickHandler1;
            if (listener1 == null) {
                listener1 = new ProfileClickHandler(1);
                this.clickHandler1 = listener1;
            }
            listener1.viewModel = viewModel;
            listener2 = this.clickHandler2;
            if (listener2 == null) {
                listener2 = new ProfileClickHandler(2);
                this.clickHandler2 = listener2;
            }
            listener2.viewModel = viewModel;
            listener3 = this.clickHandler3;
            if (listener3 == null) {
                listener3 = new ProfileClickHandler(3);
                this.clickHandler3 = listener3;
            }
            listener3.viewModel = viewModel;
            listener4 = this.clickHandler4;
            if (listener4 == null) {
                listener4 = new ProfileClickHandler(4);
                this.clickHandler4 = listener4;
            }
            listener4.viewModel = viewModel;
            listener5 = this.clickHandler5;
            if (listener5 == null) {
                listener5 = new ProfileClickHandler(5);
                this.clickHandler5 = listener5;
            }
            listener5.viewModel = viewModel;
            listener6 = this.clickHandler6;
            if (listener6 == null) {
                listener6 = new ProfileClickHandler(6);
                this.clickHandler6 = listener6;
            }
            listener6.viewModel = viewModel;
            listener7 = this.clickHandler7;
            if (listener7 == null) {
                listener7 = new ProfileClickHandler(7);
                this.clickHandler7 = listener7;
            }
            listener7.viewModel = viewModel;
            listener8 = this.clickHandler8;
            if (listener8 == null) {
                listener8 = new ProfileClickHandler(8);
                this.clickHandler8 = listener8;
            }
            listener8.viewModel = viewModel;
            listener9 = this.clickHandler9;
            if (listener9 == null) {
                listener9 = new ProfileClickHandler(9);
                this.clickHandler9 = listener9;
            }
            listener9.viewModel = viewModel;
            listener0 = this.clickHandler0;
            if (listener0 == null) {
                listener0 = new ProfileClickHandler(0);
                this.clickHandler0 = listener0;
            }
            listener0.viewModel = viewModel;
        } else {
            // Without a model, all eleven rows receive null listeners and stop responding.
            listener10 = null;
            listener1 = null;
            listener2 = null;
            listener3 = null;
            listener4 = null;
            listener5 = null;
            listener6 = null;
            listener7 = null;
            listener8 = null;
            listener9 = null;
            listener0 = null;
        }

        // Skipped when no bit in mask 5 is set. The rows then keep the listeners from the previous
        // pass.
        if (viewModelChanged != 0L) {
            // Rows and handlers are not paired by number. Row 1 gets handler 5, row 7 gets handler
            // 0, and row 10 gets handler 10. Changing a pairing changes which action a row fires.
            this.settingsRow1.setOnClickListener(listener5);
            this.settingsRow2.setOnClickListener(listener9);
            this.settingsRow3.setOnClickListener(listener7);
            this.settingsRow4.setOnClickListener(listener1);
            this.settingsRow5.setOnClickListener(listener3);
            this.settingsRow6.setOnClickListener(listener8);
            this.settingsRow7.setOnClickListener(listener0);
            this.settingsRow8.setOnClickListener(listener6);
            this.settingsRow9.setOnClickListener(listener4);
            this.settingsRow10.setOnClickListener(listener10);
            this.settingsRow11.setOnClickListener(listener2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Zero means no pass is owed. Any bit, including 4 from invalidateAll, reports pending
            // work.
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because bit 4 alone already selects every branch of
            // executeBindings.
            this.mDirtyFlags = 4L;
        }
        // Schedules the pass that rewires all eleven rows.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int variableId, Object boundValue, int fieldId) {
        boolean changed = false;
        // Only local field 0, the model registered in setViewModel, is handled. Any other slot
        // returns false.
        if (variableId != 0) {
            return false;
        }
        SettingsViewModel settingsViewModel = (SettingsViewModel) boundValue;
        // Only field 0 of the model sets bit 1. Other fields report no change.
        if (fieldId == 0) {
            synchronized (this) {
                // Returning true lets the base class schedule a rebind, which reattaches every
                // row's handler pointed at the current model.
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object boundValue) {
        // 14 is the model's variable id, the same id that setViewModel announces.
        if (14 == variableId) {
            this.setViewModel((SettingsViewModel) boundValue);
        } else {
            // Id 9 is accepted after a Boolean cast but not stored, so it triggers no rebind.
            // Every id other than 9 and 14 is rejected.
            if (9 != variableId) {
                return false;
            }
            Boolean isPaidUser = (Boolean) boundValue;
        }
        // Reached only for ids 14 and 9, telling the caller that the variable belongs to this
        // layout.
        return true;
    }
}
