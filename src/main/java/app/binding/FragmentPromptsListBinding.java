/*
 * Holds the prompts list screen's action button and RecyclerView, plus the PromptsViewModel set
 * through setHandler. Subclasses supply setHandler and the binding passes. They use the single
 * observed local field that the constructor reserves for the handler. bind returns the binding
 * that DataBindingUtil associates with an inflated root view, typed as this class.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.gratitude.loaders.PromptsViewModel;

/**
 * Base for a list binding with an action button and a PromptsViewModel handler.
 */
public abstract class FragmentPromptsListBinding extends ViewDataBinding {

    public static final int ROOT_INDEX = 0;
    public PromptsViewModel handler;

    public final RecyclerView recyclerView;

    public final ImageButton actionButton;

    public FragmentPromptsListBinding(DataBindingComponent dataBindingComponent, View view, ImageButton ImageButton, RecyclerView recyclerView) {
        // One observable local field. The button is passed before the list.
        super((Object) dataBindingComponent, view, 1);
        this.actionButton = ImageButton;
        this.recyclerView = recyclerView;
    }

    public abstract void setHandler(PromptsViewModel notePro);

    public static FragmentPromptsListBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
