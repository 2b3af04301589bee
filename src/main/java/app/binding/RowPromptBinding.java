/*
 * Abstract base for a prompt row that holds one TextView and a public text string.
 * RowPromptBindingImpl implements setText and writes the string into textView when it rebinds.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public abstract class RowPromptBinding extends ViewDataBinding {

    public RowPromptBinding(DataBindingComponent bindingComponent, View root,
            TextView textView) {
        // One local field slot; RowPromptBindingImpl accepts only null for it.
        super((Object) bindingComponent, root, 1);
        this.textView = textView;
    }

    /**
     * Set through setText so the dirty bit and the rebind follow.
     */
    public String text;
    public abstract void setText(String text);

    public final TextView textView;

}
