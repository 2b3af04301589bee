/*
 * Abstract base for the list loader row; it adds no views or variables and only forwards the
 * constructor arguments to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public abstract class RowListLoaderBinding extends ViewDataBinding {

    public RowListLoaderBinding(Object bindingComponent, View root,
            int localFieldCount) {
        // localFieldCount sets how many observed-object slots the base class reserves.
        super(bindingComponent, root, localFieldCount);
    }

}
