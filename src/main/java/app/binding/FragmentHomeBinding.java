/*
 * Declares the abstract binding base for the home screen. It keeps the floating button, scroll
 * view, refresh layout and the two include bindings that a subclass resolves and passes to the
 * constructor, and each is assigned once there. It also holds the HomeController that setPresenter
 * is meant to store. bind returns the concrete binding for an inflated root view through
 * DataBindingUtil.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.gratitude.loaders.HomeController;

/**
 * Base for the list screen, bound to a HomeController kept in viewModel. emptyState and footer carry
 * bindings of their own.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  @NonNull
  public final RowHomeToolbarBinding emptyState;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RowHomeTopScrollerBinding footer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Stays null until setPresenter stores a controller. The subclass reads it on each rebind to
   * build the greeting.
   */
  public HomeController viewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public FragmentHomeBinding(DataBindingComponent component, View root,
      FloatingActionButton fab, NestedScrollView scrollView, SwipeRefreshLayout refreshLayout,
      RowHomeToolbarBinding emptyState, RowHomeTopScrollerBinding footer) {
    // Three local observable slots are reserved for subclasses.
    super((Object) component, root, 3);
    this.fab = fab;
    this.nestedScrollView = scrollView;
    this.swipeRefreshLayout = refreshLayout;
    this.emptyState = emptyState;
    this.footer = footer;
  }

  public abstract void setPresenter(HomeController screen);

  public static FragmentHomeBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
