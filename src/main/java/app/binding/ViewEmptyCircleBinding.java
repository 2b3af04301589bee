/*
 * Lets a subclass supply the empty-circle view's two views once, at construction, after which they
 * cannot be reassigned.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the invite layout and welcome text and passes zero observed field slots to the base
 * binding.
 */
public abstract class
ViewEmptyCircleBinding extends ViewDataBinding {

    // holder fields
    public final LinearLayout inviteLayout;
    public final TextView welcomeText;

    /**
     * The third argument goes to inviteLayout and the fourth to welcomeText, in that order.
     */
    public ViewEmptyCircleBinding(DataBindingComponent bindingComponent, View _root, LinearLayout InviteLayout, TextView WelcomeText) {
        super((Object) bindingComponent,_root,0);
        this.inviteLayout = InviteLayout;
        this.welcomeText = WelcomeText;
    }

}
