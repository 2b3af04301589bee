/*
 * Declares the abstract binding for the create-circle layout. A subclass passes in the recycler
 * view and the title text, which become public final fields, and fills the bindable viewModel
 * through setViewModel. bind hands a view to DataBindingUtil and returns the binding built for
 * that view's layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.circle.CreateCirclePresenter;

/**
 * Base with a recycler view and a title text. The view model is typed as CreateCirclePresenter.
 */
public abstract class FragmentCreateCircleBinding extends ViewDataBinding {
  public FragmentCreateCircleBinding(DataBindingComponent _bindingComponent, View _root,RecyclerView recyclerView,TextView titleText) {
    // The 1 reserves one observable local field slot for the view model.
    super((Object) _bindingComponent, _root, 1);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;


  public static final int resourceId =0;
  @Bindable
  public CreateCirclePresenter viewModel;

  /**
   * The Impl stores the presenter here, registers it for change tracking and requests a rebind.
   */
  public abstract void setViewModel(@Nullable
                                    CreateCirclePresenter viewModel);

  public static FragmentCreateCircleBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
