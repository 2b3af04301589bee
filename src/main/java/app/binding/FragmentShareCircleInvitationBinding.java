/*
 * Holds three views of the circle invitation layout: the toolbar title, the circle code text and
 * the share layout. It declares no variables and passes zero observed fields to ViewDataBinding,
 * so a subclass has nothing to watch. bind returns the binding that DataBindingUtil associates
 * with an inflated root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * View holder for a toolbar title, a code text and a share layout, with no observed fields.
 */
public abstract class
FragmentShareCircleInvitationBinding extends ViewDataBinding {
    
    public static final int NO_ID = 0;
    
    // holder fields
    public final TextView toolbarTitle;
    public final TextView circleCodeText;
    public final LinearLayout shareLayout;

    /**
     * Arguments come as title, share layout, code text, unlike the field declaration order.
     */
    public FragmentShareCircleInvitationBinding(DataBindingComponent bindingComponent, View _root, TextView ToolbarTitle, LinearLayout ShareLayout, TextView CircleCodeText) {
        super((Object) bindingComponent,_root,0);
        this.toolbarTitle = ToolbarTitle;
        this.shareLayout = ShareLayout;
        this.circleCodeText = CircleCodeText;
    }

    /**
     * If the root is bound to a different binding class, the cast to this type fails inside this
     * method.
     */
    public static FragmentShareCircleInvitationBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
