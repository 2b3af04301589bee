/*
 * Abstract base for the share selection row, keeping the check box handed in as selectionCheckBox
 * for RowShareGratitudeSelectionBindingImpl.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Base for a binding that exposes one check box and observes no local fields.
 */
public abstract class RowShareGratitudeSelectionBinding extends ViewDataBinding {


    public final MaterialCheckBox selectionCheckBox;

    public RowShareGratitudeSelectionBinding(DataBindingComponent dataBindingComponent, View view, MaterialCheckBox checkBox) {
        super((Object) dataBindingComponent, view, 0);
        this.selectionCheckBox = checkBox;
    }

}
