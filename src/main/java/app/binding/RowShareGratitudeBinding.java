/*
 * Abstract base for a share row that stores the label text view and the material check box handed
 * to it, for RowShareGratitudeBindingImpl to expose.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Row holding a label and a checkbox. The 0 passed to the super constructor means it observes no
 * fields.
 */
public abstract class RowShareGratitudeBinding extends ViewDataBinding {

    public final TextView label;
    public final MaterialCheckBox checkBox;

    /**
     * The views are assigned only after super returns, so they are not yet set while
     * ViewDataBinding's own constructor runs.
     */
    public RowShareGratitudeBinding(DataBindingComponent dataBindingComponent, View root, TextView label, MaterialCheckBox checkBox) {
        super((Object) dataBindingComponent, root, 0);
        this.label = label;
        this.checkBox = checkBox;
    }
}
