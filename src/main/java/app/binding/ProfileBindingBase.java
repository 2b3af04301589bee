package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.gratitude.presenters.CreateGratitudePresenter;

/**
 * Profile base with a title, a details layout and six text views. The view model is typed as
 * CreateGratitudePresenter.
 */
public abstract class ProfileBindingBase extends ViewDataBinding {
  public ProfileBindingBase(DataBindingComponent _bindingComponent, View _root,TextView titleText,LinearLayout detailsLayout,TextView nameText,TextView emailText,TextView bioText,TextView dateText,TextView countText,TextView statusText) {
    // The 1 reserves one observable local field slot for the view model.
    super((Object) _bindingComponent, _root, 1);
    this.titleText = titleText;
    this.detailsLayout = detailsLayout;
    this.nameText = nameText;
    this.emailText = emailText;
    this.bioText = bioText;
    this.dateText = dateText;
    this.countText = countText;
    this.statusText = statusText;
  }

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView bioText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView statusText;


  public static final int resourceId =0;
  @Bindable
  public CreateGratitudePresenter viewModel;

  public abstract void setViewModel(@Nullable
                                    CreateGratitudePresenter viewModel);
}
