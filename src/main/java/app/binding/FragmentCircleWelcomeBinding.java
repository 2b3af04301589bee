/*
 * Abstract holder for the welcome screen's continue button and first create-circle text. The
 * subclass passes both in, and they are kept in public final fields. bind() lets DataBindingUtil
 * pick the generated subclass for a root view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rafakob.drawme.DrawMeButton;

/**
 * Holds the continue button and the first create-circle text, with no observed field slots.
 */
public abstract class
FragmentCircleWelcomeBinding extends ViewDataBinding {
    
    public static final int NO_ID = 0;
    
    // holder fields
    public final DrawMeButton continueButton;
    public final TextView createCircleText;

    public FragmentCircleWelcomeBinding(DataBindingComponent bindingComponent, View _root, DrawMeButton ContinueButton, TextView CreateCircleText1) {
        // Zero is the count of observable local fields, so this binding has no slot for
        // updateRegistration to use.
        super((Object) bindingComponent,_root,0);
        this.continueButton = ContinueButton;
        // The CreateCircleText1 argument is stored as createCircleText.
        this.createCircleText = CreateCircleText1;
    }

    /**
     * The subclass that bind() returns is chosen by the layout the view was inflated from, not by
     * this class.
     */
    public static FragmentCircleWelcomeBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
