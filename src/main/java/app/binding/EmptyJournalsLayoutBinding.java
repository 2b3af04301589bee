/*
 * Abstract base for the empty-journals binding; it exposes no views and only forwards its
 * constructor arguments to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public abstract class EmptyJournalsLayoutBinding extends ViewDataBinding {

    public EmptyJournalsLayoutBinding(Object bindingComponent, View root,
            int localFieldCount) {
        // localFieldCount is passed through unchanged, so the subclass chooses it.
        super(bindingComponent, root, localFieldCount);
    }

}
