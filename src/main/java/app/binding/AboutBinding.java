/*
 * Declares an abstract data-binding class that keeps an AboutFragment reference; subclasses
 * implement setFragment, and bind wraps an existing view through DataBindingUtil.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltania.gratitudeplus.fragments.profile.AboutFragment;

@SuppressWarnings("unused")
public abstract class AboutBinding extends ViewDataBinding {

    public AboutBinding(Object bindingComponent, View root,
            int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static final int NONE = 0;

    public AboutFragment fragment;

    public abstract void setFragment(AboutFragment fragment);

    /**
     * DataBindingUtil.bind is generic, so its result is typed as AboutBinding from this method's
     * return type.
     */
    public static AboutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
