/*
 * Declares the note details views, a button and two text views, together with the view model the
 * implementation binds to them. setViewModel is abstract so that the subclass can register the
 * observer and mark its bindings dirty.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.notes.NoteDetailsViewModel;

@SuppressWarnings("unused")
public abstract class FragmentNoteDetailsBinding extends ViewDataBinding {

    /**
     * The argument order is button, messageText, subtitleText, and the implementation passes
     * bindings 1, 7 and 2 in that order.
     */
    public FragmentNoteDetailsBinding(DataBindingComponent bindingComponent, View root,
            ImageButton button, TextView messageText, TextView subtitleText) {
        // One local field slot; the implementation uses slot 0 to observe the view model.
        super((Object) bindingComponent, root, 1);
        this.button = button;
        this.messageText = messageText;
        this.subtitleText = subtitleText;
    }

    public static final int NONE = 0;

    /**
     * Assign through setViewModel; a direct write skips the observer registration and the dirty
     * bit.
     */
    public NoteDetailsViewModel mViewModel;
    public final ImageButton button;

    public abstract void setViewModel(NoteDetailsViewModel viewModel);

    public final TextView messageText;

    public final TextView subtitleText;

    /**
     * Returns the binding attached to the view, creating one from its layout if none exists yet.
     */
    public static FragmentNoteDetailsBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
