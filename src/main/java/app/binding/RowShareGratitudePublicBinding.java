/*
 * Abstract base for the public share row, storing the RelativeLayout passed in as container for
 * RowShareGratitudePublicBindingImpl.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Row holding a single container. The 0 passed up means no observed fields.
 */
public abstract class RowShareGratitudePublicBinding extends ViewDataBinding {

    public final RelativeLayout container;

    public RowShareGratitudePublicBinding(DataBindingComponent dataBindingComponent, View root, RelativeLayout container) {
        super((Object) dataBindingComponent, root, 0);
        this.container = container;
    }
}
