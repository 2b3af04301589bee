/*
 * Defines the abstract settings binding that FragmentProfileBindingImpl fills in. The constructor
 * fixes the four stat views for the binding's lifetime and leaves setViewModel to the subclass.
 * bind attaches the generated binding to a view that is already inflated.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import profile.SettingsViewModel;

/**
 * Holds four stat text views and the settings view model. One observed field slot lets a subclass
 * watch the model.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {

    public static final int ZERO;

    /**
     * Written by the subclass in setViewModel and null until the first call.
     */
    public SettingsViewModel mViewModel;

    public final TextView label;
    public final TextView value;
    public final TextView detail;
    public final TextView caption;

    static {
        ZERO = 0;
    }

    public FragmentProfileBinding(DataBindingComponent _bindingComponent, View _root, TextView label, TextView value, TextView detail, TextView caption) {
        super((Object) _bindingComponent, _root, 1);
        this.label = label;
        this.value = value;
        this.detail = detail;
        this.caption = caption;
    }

    public abstract void setViewModel(SettingsViewModel viewModel);

    public static FragmentProfileBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
