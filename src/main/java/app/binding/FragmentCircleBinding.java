/*
 * Declares the circles screen's progress bar, list and included empty-circle binding, all supplied
 * by the subclass constructor, and looks up an existing binding through bind.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base that holds the included layout binding, the progress bar and the list.
 */
public abstract class FragmentCircleBinding extends ViewDataBinding {

    public static final int ROOT_INDEX =0;
    /**
     * Holds the binding of the included view_empty_circle layout, not a view.
     */
    public final ViewEmptyCircleBinding darkBg;
    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public FragmentCircleBinding(DataBindingComponent dataBindingComponent, View View, ViewEmptyCircleBinding p, ProgressBar ProgressBar, RecyclerView RecyclerView) {
        // Two observable local fields, matching the two local ids FragmentCircleBindingImpl handles in
        // onFieldChange.
        super((Object) dataBindingComponent, View, 2);
        this.darkBg = p;
        this.progressBar = ProgressBar;
        this.recyclerView = RecyclerView;
    }

    public static FragmentCircleBinding bind(View view) {
        // Returns the binding for the view's layout, cast to this type on return.
        return DataBindingUtil.bind(view);
    }
}
