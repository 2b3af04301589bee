/*
 * Abstract base for the empty-notes binding; it keeps the heart text view as label and the frame
 * as button so that subclasses and callers can reach them.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rafakob.drawme.DrawMeFrameLayout;

@SuppressWarnings("unused")
public abstract class EmptyNotesLayoutBinding extends ViewDataBinding {

    public EmptyNotesLayoutBinding(DataBindingComponent bindingComponent, View root,
            TextView heartText, DrawMeFrameLayout layout) {
        // Zero local slots: no observable objects are registered for this layout.
        super((Object) bindingComponent, root, 0);
        this.label = heartText;
        this.button = layout;
    }

    /**
     * Assigned once, in the constructor, from the heartText argument.
     */
    public final TextView label;

    public final DrawMeFrameLayout button;

}
