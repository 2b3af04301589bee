/*
 * Abstract holder for the journals list screen. It keeps plain views and two included bindings
 * that the subclass extracts from the mapped layout. journalsViewModel is written only through the
 * abstract setter, which the subclass also uses to register the presenter for observation. bind()
 * lets DataBindingUtil return the generated subclass for a root view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.gratitude.loaders.CommunityNotePresenter;

/**
 * Base for the journals list, holding two included bindings and three observed field slots.
 */
public abstract class
FragmentCommunityBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    /** Variables */
    public CommunityNotePresenter journalsViewModel;
    
    // holder fields
    public final ProgressBar progressBar;
    public final SendNoteLayoutBinding sendNoteInclude;
    public final FrameLayout listContainer;
    public final RecyclerView recyclerView;
    public final RowExploreBinding exploreRowInclude;
    public final TextView errorText;

    /**
     * The implementation stores the presenter, registers it in slot 0 and requests a rebind, so
     * the send-note include receives it as its handler.
     */
    public abstract void setJournalsViewModel(CommunityNotePresenter journalsViewModel);

    public FragmentCommunityBinding(DataBindingComponent bindingComponent, View _root, FrameLayout ListContainer, RowExploreBinding ExploreRowInclude, ProgressBar ProgressBar, RecyclerView RecyclerView, SendNoteLayoutBinding SendNoteInclude, TextView ErrorText) {
        // Three slots: 0 for the view model, 1 for the send-note include and 2 for the explore-row
        // include, as the subclass's onFieldChange routes them.
        super((Object) bindingComponent,_root,3);
        this.listContainer = ListContainer;
        this.exploreRowInclude = ExploreRowInclude;
        this.progressBar = ProgressBar;
        this.recyclerView = RecyclerView;
        this.sendNoteInclude = SendNoteInclude;
        this.errorText = ErrorText;
    }

    /**
     * The concrete type returned is decided by the layout behind the view. This class only fixes
     * the static type.
     */
    public static FragmentCommunityBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
