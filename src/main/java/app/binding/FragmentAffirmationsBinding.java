/*
 * Declares the views and state of the affirmations screen for the generated implementation: the
 * title, subtitle, progress bar, list, empty-state icon and text, and the included empty layout
 * binding. The constructor takes these views from the subclass, and bind looks up the binding for
 * an existing view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import affirmations.AffirmationsPresenter;

/**
 * List screen with title, progress, recycler and empty-state views. Two observed field slots are
 * reserved for subclasses, and the empty state is an included binding.
 */
public abstract class FragmentAffirmationsBinding extends ViewDataBinding {
    public static final int ZERO;
    /**
     * Backing fields for the subclass setters: note holds the presenter, mOptionalData the
     * subtitle and mTitle the title text.
     */
    public AffirmationsPresenter note;
    public String mOptionalData;
    public String mTitle;
    public final TextView title;
    public final TextView subtitleText;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final ImageView emptyIcon;
    public final TextView emptyText;
    public final EmptyAffirmationsLayoutBinding emptyLayout;

    static {
        ZERO = 0;
    }

    public FragmentAffirmationsBinding(DataBindingComponent dataBindingComponent, View view, TextView title, TextView subtitle, ProgressBar progress,
                            RecyclerView recyclerView, ImageView emptyIcon, TextView emptyText1,
                            EmptyAffirmationsLayoutBinding emptyLayout1)
    {
        // Two local observable slots: the subclass uses slot 0 for the included empty layout and
        // slot 1 for the presenter.
        super((Object) dataBindingComponent, view, 2);
        this.title = title;
        this.subtitleText = subtitle;
        this.progressBar = progress;
        this.recyclerView = recyclerView;
        this.emptyIcon = emptyIcon;
        this.emptyText = emptyText1;
        // emptyLayout is a separate binding object, so its own views are reached through it and
        // not through this class.
        this.emptyLayout = emptyLayout1;
    }

    /**
     * All three setters are abstract, so the shown class never stores optional data, note or title
     * itself.
     */
    public abstract void setSubtitle(String optionalData);

    public abstract void setPresenter(AffirmationsPresenter note);

    public abstract void setTitle(String title);

    public static FragmentAffirmationsBinding bind(View view) {
        // DataBindingUtil.bind returns the binding for the view's layout, and the generic result
        // is cast to this type on return.
        return DataBindingUtil.bind(view);
    }
}
