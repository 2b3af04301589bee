/*
 * Declares the views and the presenter variable of a bound edit layout, leaving setPresenter
 * abstract for a generated subclass to register the presenter and rebind. The constructor stores
 * each view it is passed by position, and bind asks DataBindingUtil for the binding of an existing
 * root view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.gratitude.presenters.EditGratitudePresenter;

/**
 * Detail base with a title, the entries layout, the prompt and three more text views. The view
 * model is typed as EditGratitudePresenter.
 */
public abstract class FragmentEditGratitudeBinding extends ViewDataBinding {
  /**
   * Arguments arrive by position from the subclass, so emailText is stored as promptText and
   * detailsLayout as gratitudesListLayout. The caller's slot order decides which view each field
   * holds.
   */
  public FragmentEditGratitudeBinding(DataBindingComponent _bindingComponent, View _root,TextView titleText,LinearLayout detailsLayout,TextView nameText,TextView emailText,TextView bioText,TextView dateText) {
    // The 1 reserves one observable local field slot for the view model.
    super((Object) _bindingComponent, _root, 1);
    this.titleText = titleText;
    this.gratitudesListLayout = detailsLayout;
    this.nameText = nameText;
    this.promptText = emailText;
    this.bioText = bioText;
    this.dateText = dateText;
  }

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout gratitudesListLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView promptText;

  @NonNull
  public final TextView bioText;

  @NonNull
  public final TextView dateText;


  public static final int resourceId =0;
  /**
   * The subclass's setPresenter writes this field. Its executeBindings and onClick read it, and
   * both skip their work while it is null.
   */
  @Bindable
  public EditGratitudePresenter viewModel;

  public abstract void setPresenter(@Nullable
                                    EditGratitudePresenter viewModel);

  public static FragmentEditGratitudeBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
