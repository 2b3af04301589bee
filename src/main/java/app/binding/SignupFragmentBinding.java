/*
 * Declares the signup form's binding. Five views are fixed in the constructor and exposed as final
 * fields, and the view model slot is left for a subclass to fill through setNoteViewModel. bind
 * leaves the choice of concrete class to DataBindingUtil, which picks it from the view's layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rafakob.drawme.DrawMeButton;
import com.rafakob.drawme.DrawMeEditText;

import app.gratitude.loaders.SignupViewModel;

/**
 * Base for the signup form: name, email and password fields, a sign-up button and a back button.
 */
public abstract class
SignupFragmentBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    /** Variables */
    public SignupViewModel noteViewModel;
    
    // holder fields
    public final ImageButton backButton;
    public final DrawMeEditText emailEdit;
    public final DrawMeButton signUpButton;
    public final DrawMeEditText nameText;
    public final DrawMeEditText passwordEdit;

    public abstract void setNoteViewModel(SignupViewModel noteViewModel);

    /**
     * Views are stored by position, not by parameter name: the second goes to emailEdit, the third
     * to signUpButton, the fourth to nameText and the fifth to passwordEdit, so callers must pass
     * them in that order.
     */
    public SignupFragmentBinding(DataBindingComponent bindingComponent, View _root, ImageButton CloseButton, DrawMeEditText TitleEdit, DrawMeButton SaveButton, DrawMeEditText BodyEdit, DrawMeEditText TagEdit) {
        // One observed field slot; setNoteViewModel is left to the subclass.
        super((Object) bindingComponent,_root,1);
        this.backButton = CloseButton;
        this.emailEdit = TitleEdit;
        this.signUpButton = SaveButton;
        this.nameText = BodyEdit;
        this.passwordEdit = TagEdit;
    }

    public static SignupFragmentBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
