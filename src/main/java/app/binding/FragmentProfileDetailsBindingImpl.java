/*
 * Fills the profile screen from a User and routes its two buttons to a UserHandler. setUser and
 * setPresenter each set their own dirty bit and request a rebind, and the presenter is also
 * observed, so its property 0 sets bit 1 again. executeBindings takes and clears the flags under
 * the lock. It sets the name, email and join-date texts when the user bit or the full-rebind bit
 * is set. It re-points two cached UserActionListeners at the presenter when the presenter bit or
 * the full-rebind bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rafakob.drawme.DrawMeTextView;
import com.daltania.gratitudeplus.R;
import com.daltania.gratitudeplus.models.User;

import profile.UserHandler;

/**
 * Binds the profile screen. Dirty bits are 1 for the presenter, 2 for the user and 4 for a full
 * rebind.
 */
public final class FragmentProfileDetailsBindingImpl extends FragmentProfileDetailsBinding {

    /**
     * Places the toolbar and its title into slots 6 and 7 during mapBindings.
     */
    public static final SparseIntArray idToIndex;

    /**
     * Accessed under synchronized(this) in every method after construction. executeBindings takes
     * it and clears it in one step.
     */
    public long dirtyFlags;


    /**
     * Both listeners are created once and reused. Each rebind only re-points their handler.
     */
    public UserActionListener backClickListener;
    public UserActionListener profileClickListener;

    /**
     * These three views are assigned once in the constructor from slots 1, 4 and 5.
     */
    public final ImageButton backButton;
    public final TextView dateJoinedText;
    public final TextView profileButton;


    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.toolbar, 6);
        idToIndex.put(R.id.toolbar_title, 7);
    }

    public FragmentProfileDetailsBindingImpl(View rootView, DataBindingComponent dataBindingComponent) {
        // Eight view slots and no included layouts. The toolbar and its title take slots 6 and 7.
        this(dataBindingComponent, rootView, ViewDataBinding.mapBindings(dataBindingComponent, rootView, 8, null, idToIndex));
    }

    // Maps the layout's views once and hands them to the base binding.
    private FragmentProfileDetailsBindingImpl(DataBindingComponent dataBindingComponent, View rootView, Object[] mapBindings) {
        // Slot 3 is the email view and slot 2 the name view, in the order the base constructor
        // expects.
        super(dataBindingComponent, rootView, (DrawMeTextView) mapBindings[3], (DrawMeTextView) mapBindings[2]);
        // Every bit stays set until invalidateAll below narrows it to bit 4.
        this.dirtyFlags = -1L;
        Toolbar toolbar = (Toolbar) mapBindings[6];
        TextView textView = (TextView) mapBindings[7];
        this.emailView.setTag(null);
        ((LinearLayout) mapBindings[0]).setTag(null);
        this.backButton = (ImageButton) mapBindings[1];
        this.backButton.setTag(null);
        this.dateJoinedText = (TextView) mapBindings[4];
        this.dateJoinedText.setTag(null);
        this.profileButton = (TextView) mapBindings[5];
        this.profileButton.setTag(null);
        this.nameView.setTag(null);
        // Records this binding on the root view for later lookup.
        setRootTag(rootView);
        // The first pass runs with no user and no presenter, so it sets null texts and null button
        // listeners.
        invalidateAll();
    }

    @Override
    public final void setPresenter(UserHandler userHandler) {
        // Observes the presenter as local field 0, so its changes reach onFieldChange.
        updateRegistration(0, userHandler);
        this.presenter = userHandler;
        synchronized (this) {
            // Bit 1 tells executeBindings to re-point the button listeners.
            this.dirtyFlags |= 1;
        }
        // 14 is the presenter's variable id, which matches setVariable.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void setUser(User user) {
        // The user is not registered for observation. Only setUser or invalidateAll refreshes the
        // texts.
        this.user = user;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // 19 is the user's variable id, which matches setVariable.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        String name;
        String email;
        String dateJoined;
        synchronized (this) {
            // Reading and zeroing in one locked step means bits set during the pass are kept for
            // the next pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        User user = this.user;
        UserHandler userHandler = this.presenter;
        // Mask 6 is bits 2 and 4, meaning the user changed or a full rebind is due.
        long j2 = j & 6;
        UserActionListener backListener = null;
        // A null user leaves all three texts null, which clears those views.
        if (j2 != 0 && user != null) {
            name = user.getName();
            email = user.getEmail();
            dateJoined = user.getDateJoined();
        } else {
            dateJoined = null;
            name = null;
            email = null;
        }
        // Mask 5 is bits 1 and 4, meaning the presenter changed or a full rebind is due.
        long j3 = j & 5;
        UserActionListener profileListener;
        // A null presenter leaves both listeners null, so both buttons lose their click listeners.
        if (j3 != 0 && userHandler != null) {
            backListener = this.backClickListener;
            if (backListener == null) {
                // Id 1 goes with the back button and id 0 with the profile button. The same ids
                // are used on every rebind.
                backListener = new UserActionListener(1);
                this.backClickListener = backListener;
            }
            // Only handler changes on the cached listener, so the button keeps the same listener
            // object across presenter changes.
            backListener.handler = userHandler;

            profileListener = this.profileClickListener;
            if (profileListener == null) {
                profileListener = new UserActionListener(0);
                this.profileClickListener = profileListener;
            }
            profileListener.handler = userHandler;
        } else {
            // On this path backListener keeps its initial null as well.
            profileListener = null;
        }
        if (j2 != 0) {
            // The binding adapter skips the set when the text is unchanged. It is given null when
            // there is no user.
            TextViewBindingAdapter.setText(this.emailView, email);
            TextViewBindingAdapter.setText(this.dateJoinedText, dateJoined);
            TextViewBindingAdapter.setText(this.nameView, name);
        }
        if (j3 != 0) {
            this.backButton.setOnClickListener(backListener);
            this.profileButton.setOnClickListener(profileListener);

        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than ORing them, since bit 4 covers both variables.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit, including 4 from invalidateAll, means a pass is owed.
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only local field 0, the presenter, with field id 0 marks bit 1. Everything else is
        // ignored.
        if (localFieldId != 0) {
            return false;
        }
        UserHandler userHandler = (UserHandler) obj;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Returning true after this lets the base class schedule a rebind that re-points both
            // listeners.
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object obj) {
        // Variable id 19 routes to setUser and 14 to setPresenter. Any other id returns false.
        if (19 == variableId) {
            setUser((User) obj);
        } else if (14 != variableId) {
            return false;
        } else {
            setPresenter((UserHandler) obj);
        }
        return true;
    }
}
