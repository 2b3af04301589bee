/*
 * Defines the abstract profile-details binding. The constructor fixes the email and name
 * DrawMeTextViews, while presenter and user are plain fields that subclasses set through
 * setPresenter and setUser. bind attaches the generated binding to a view that is already
 * inflated.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rafakob.drawme.DrawMeTextView;
import com.daltania.gratitudeplus.models.User;

import profile.UserHandler;

/**
 * Base for the profile binding. It holds the presenter and user variables and the two text views
 * filled from the user.
 */
public abstract class FragmentProfileDetailsBinding extends ViewDataBinding {

    public static final int ROOT_INDEX =  0;
    public UserHandler presenter;
    public final DrawMeTextView emailView;

    public final DrawMeTextView nameView;
    /**
     * Set through setUser and never registered for observation. Changes inside a User therefore
     * reach the views only through a later rebind.
     */
    public User user;

    /**
     * textView becomes emailView and textView2 becomes nameView. Callers must pass them in that
     * order.
     */
    public FragmentProfileDetailsBinding(DataBindingComponent dataBindingComponent, View View, DrawMeTextView textView, DrawMeTextView textView2) {
        // One observable local field, which FragmentProfileDetailsBindingImpl uses for the presenter.
        super((Object) dataBindingComponent, View, 1);
        this.emailView = textView;
        this.nameView = textView2;
    }

    public abstract void setPresenter(UserHandler userHandler);

    public abstract void setUser(User user);

    public static FragmentProfileDetailsBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
