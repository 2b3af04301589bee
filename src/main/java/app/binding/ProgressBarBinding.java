package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public abstract class ProgressBarBinding extends ViewDataBinding {

    public ProgressBarBinding(Object bindingComponent, View root,
            int localFieldCount) {
        // localFieldCount sets how many observed-object slots the base class reserves.
        super(bindingComponent, root, localFieldCount);
    }

}
