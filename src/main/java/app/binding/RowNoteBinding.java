/*
 * Abstract base for a note row: it holds the message and time text views passed in by
 * RowNoteBindingImpl, and a public Note field that setVariable fills for id 12.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltania.gratitudeplus.models.Note;

@SuppressWarnings("unused")
public abstract class RowNoteBinding extends ViewDataBinding {

    public RowNoteBinding(DataBindingComponent bindingComponent, View root,
            TextView messageText, TextView timeText) {
        // No local field slots: changes inside a Note are never observed by this binding.
        super((Object) bindingComponent, root, 0);
        this.messageText = messageText;
        this.timeText = timeText;
    }

    /**
     * Holds whatever setVariable received for id 12.
     */
    public Note note;

    public final TextView messageText;

    public final TextView timeText;

}
