/*
 * Connects the about screen's back button and three text rows to an AboutFragment. setFragment, or
 * setVariable with id 6, stores the fragment, ORs in bit 1 and requests a rebind; invalidateAll
 * sets bit 2 instead. executeBindings takes and clears the flags under the lock, points each row's
 * cached listener at the current fragment and attaches it. The back button's single ClickListener
 * calls back into onClick, which navigates up from the stored fragment.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import listeners.ClickListener;
import app.ui.NavigationExtKt;

import com.daltania.gratitudeplus.R;
import com.daltania.gratitudeplus.fragments.profile.AboutFragment;

/**
 * Binds the about screen to its AboutFragment. Dirty bits: 1 = fragment replaced, 2 = full
 * invalidate.
 */
public final class FragmentAboutBindingImpl extends AboutBinding implements listeners.ClickHandler {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.toolbar_title, 6);
        sViewsWithIds.put(R.id.app_name, 7);
    }

    /**
     * Created lazily on the first bind that has a fragment, with ids 2, 0 and 1. They stay cached
     * after the fragment is cleared, so a later fragment reuses the same objects.
     */
    public AboutClickListener emailClickHandler;
    public AboutClickListener rateClickHandler;
    public AboutClickListener privacyClickHandler;

    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 2. The
     * first executeBindings therefore binds both the back button and the rows.
     */
    public long mDirtyFlags = -1L;

    public final ImageButton backButton;
    public final TextView rateRow;
    public final TextView emailRow;
    public final TextView privacyRow;
    public final ClickListener backClickListener;

    public FragmentAboutBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Eight slots: the root, back button and three rows by tag in 0–4, and the toolbar views
        // and app name by id in 5–7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    // The layout's views are resolved once before the fields are assigned.
    private FragmentAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields: the fragment is tracked only through the dirty bit that
        // setFragment sets.
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        backButton = (ImageButton) bindings[1];
        backButton.setTag(null);
        rateRow = (TextView) bindings[2];
        rateRow.setTag(null);
        emailRow = (TextView) bindings[3];
        emailRow.setTag(null);
        privacyRow = (TextView) bindings[4];
        privacyRow.setTag(null);
        // Tags the root with this binding, so the binding can be looked up from the view.
        setRootTag(root);
        // The back button listener is built once. onClick ignores the id it passes.
        backClickListener = new ClickListener(1, 0, this);
        // Runs last, so that every final field, including backClickListener, is assigned before a
        // rebind can read it.
        invalidateAll();
    }

    @Override
    public final void onClick(int listenerId, View view) {
        // Every click routed here navigates up. With no fragment set, the click is ignored.
        AboutFragment aboutFragment = this.fragment;
        if (aboutFragment != null) {
            NavigationExtKt.navigateUp(aboutFragment);
        }
    }

    @Override
    public final void setFragment(AboutFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // OR keeps a pending bit 2, so a fragment set before the first bind still lets the
            // back button get its listener.
            mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen together, so a setFragment that arrives during binding
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AboutFragment fragment = this.fragment;
        // Mask 3 covers both bits. After invalidateAll the flags are 2, so the rows are rebound.
        // setFragment alone gives 1, which skips the back button.
        long fragmentChanged = 3L & dirtyFlags;
        AboutClickListener emailListener;
        AboutClickListener rateListener;
        AboutClickListener privacyListener;

        if (fragmentChanged != 0L && fragment != null) {
            // Each row keeps one cached listener, and later rebinds only update its fragment in
            // place.
            emailListener = this.emailClickHandler;
            if (emailListener == null) {
                emailListener = new AboutClickListener(2);
                this.emailClickHandler = emailListener;
            }
            // Because the listener objects are reused, a row that already holds one acts on the
            // new fragment even before setOnClickListener runs again.
            emailListener.mFragment = fragment;

            rateListener = this.rateClickHandler;
            if (rateListener == null) {
                rateListener = new AboutClickListener(0);
                this.rateClickHandler = rateListener;
            }
            rateListener.mFragment = fragment;

            privacyListener = this.privacyClickHandler;
            if (privacyListener == null) {
                privacyListener = new AboutClickListener(1);
                this.privacyClickHandler = privacyListener;
            }
            privacyListener.mFragment = fragment;
        } else {
            // Without a fragment, the rows get null listeners and stop responding.
            emailListener = null;
            rateListener = null;
            privacyListener = null;
        }

        if ((dirtyFlags & 2L) != 0L) {
            backButton.setOnClickListener(backClickListener);
        }

        if (fragmentChanged != 0L) {
            rateRow.setOnClickListener(rateListener);
            emailRow.setOnClickListener(emailListener);
            privacyRow.setOnClickListener(privacyListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags are checked; there is no included layout to consult.
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 2 and drops any pending bit 1, yet mask 3 in executeBindings still rebinds
            // the rows, so nothing is missed.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int var1, Object var2, int var3) {
        // No observable fields are handled, so changes arrive only through setFragment.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object boundValue) {
        boolean handled;
        // Id 6 matches the id passed to notifyPropertyChanged in setFragment.
        if (6 == variableId) {
            this.setFragment((AboutFragment) boundValue);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
