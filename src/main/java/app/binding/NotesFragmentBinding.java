/*
 * Abstract base for the notes screen binding. It keeps the title, back button, content and empty
 * layouts, an included EmptyNotesLayoutBinding, the progress bar, list, empty text, swipe-refresh
 * layout and a NotesPresenter view model. A subclass supplies setViewModel, and bind asks
 * DataBindingUtil for the binding already tied to a view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.notes.NotesPresenter;

/**
 * Only silences unused-member warnings for the class and changes no behavior.
 */
@SuppressWarnings("unused")
public abstract class NotesFragmentBinding extends ViewDataBinding {

    /**
     * Every view argument is stored as given; a null argument becomes a null field.
     */
    public NotesFragmentBinding(DataBindingComponent bindingComponent, View root,
            TextView title, ImageButton backButton, ConstraintLayout contentLayout, FrameLayout emptyLayout,
            EmptyNotesLayoutBinding sendNote, ProgressBar progressBar, RecyclerView recyclerView, TextView emptyText,
            SwipeRefreshLayout refreshLayout) {
        // Two local field slots are reserved for observed objects.
        super((Object) bindingComponent, root, 2);
        this.title = title;
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        // sendNote is a child binding, not a view, and it keeps its own dirty flags.
        this.sendNote = sendNote;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        // The refreshLayout parameter is stored in the field named swipeRefreshLayout.
        this.swipeRefreshLayout = refreshLayout;
    }

    public static final int NONE = 0;

    public NotesPresenter viewModel;

    public abstract void setViewModel(NotesPresenter viewModel);

    public final TextView title;

    public final ImageButton backButton;

    public final ConstraintLayout contentLayout;

    public final FrameLayout emptyLayout;

    public final EmptyNotesLayoutBinding sendNote;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final TextView emptyText;

    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Returns the binding DataBindingUtil already holds for the view; the generic result is
     * inferred as this type.
     */
    public static NotesFragmentBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
