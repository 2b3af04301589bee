package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rafakob.drawme.DrawMeButton;
import com.rafakob.drawme.DrawMeEditText;

import app.gratitude.loaders.SignupViewModel;

/**
 * Base for the note editor with title, body and tag fields and save and close buttons.
 */
public abstract class
NoteEditorBindingBase extends ViewDataBinding {

    public static final int NO_ID = 0;

    /** Variables */
    public SignupViewModel noteViewModel;
    
    // holder fields
    public final ImageButton closeButton;
    public final DrawMeEditText titleEdit;
    public final DrawMeButton saveButton;
    public final DrawMeEditText bodyEdit;
    public final DrawMeEditText tagEdit;

    public abstract void setNoteViewModel(SignupViewModel noteViewModel);

    public NoteEditorBindingBase(DataBindingComponent bindingComponent, View _root, ImageButton CloseButton, DrawMeEditText TitleEdit, DrawMeButton SaveButton, DrawMeEditText BodyEdit, DrawMeEditText TagEdit) {
        // One observed field slot; setNoteViewModel is left to the subclass.
        super((Object) bindingComponent,_root,1);
        this.closeButton = CloseButton;
        this.titleEdit = TitleEdit;
        this.saveButton = SaveButton;
        this.bodyEdit = BodyEdit;
        this.tagEdit = TagEdit;
    }
}
