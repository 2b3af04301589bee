/*
 * Holds the pager and tab strip of the main fragment layout for a binding that has no variables.
 * bind() finds the binding for an inflated view by the fragment_main layout id.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.daltania.gratitudeplus.R;

import io.karim.MaterialTabs;

@SuppressWarnings("unused")
public abstract class FragmentMainBinding extends ViewDataBinding {

    public static final int NONE = 0;

    public FragmentMainBinding(DataBindingComponent bindingComponent, View root,
            ViewPager pager, MaterialTabs tabs) {
        // Zero local field slots: this binding registers no observable objects, so no field change
        // can reach it.
        super((Object) bindingComponent, root, 0);
        this.pager = pager;
        this.tabs = tabs;
    }
    public final ViewPager pager;

    public final MaterialTabs tabs;

    /**
     * Passes a null DataBindingComponent, so no custom component takes part in this binding.
     */
    public static FragmentMainBinding bind(View view) {
        return (FragmentMainBinding) bind(null, view, R.layout.fragment_main);
    }

}
