/*
 * Abstract data-binding holder for a screen with a name field: the concrete subclass passes in six
 * already-found views, which are kept as final public references, while the binding component and
 * root view go to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rafakob.drawme.DrawMeRelativeLayout;

public abstract class
CircleNameBindingBase extends ViewDataBinding {
    
    public static final int NO_ID = 0;
    
    // holder fields
    public final ImageButton backButton;
    public final EditText circleNameText;
    public final DrawMeRelativeLayout circleNameLayout;
    public final TextView tipText;
    public final ProgressBar progressBar;
    public final ImageButton continueButton;

    public CircleNameBindingBase(DataBindingComponent bindingComponent, View _root, ImageButton BackButton, EditText CircleNameText, DrawMeRelativeLayout CircleNameLayout, TextView TipText, ProgressBar ProgressBar, ImageButton ContinueButton) {
        // The final argument is the number of observable local fields the base class tracks for
        // this binding, here one.
        super((Object) bindingComponent,_root,1);
        this.backButton = BackButton;
        this.circleNameText = CircleNameText;
        this.circleNameLayout = CircleNameLayout;
        this.tipText = TipText;
        this.progressBar = ProgressBar;
        this.continueButton = ContinueButton;
    }

    /**
     * Delegates to DataBindingUtil for an already-inflated root; the generic result is cast to
     * this type, so a view bound to another layout's binding would fail with ClassCastException.
     */
    public static CircleNameBindingBase bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
