/*
 * Declares the abstract binding for the create-gratitude layout. Eight views passed in by a
 * subclass become public final fields, and the bindable viewModel is filled through setPresenter.
 * bind returns the binding DataBindingUtil builds for a view of this layout.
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

import app.gratitude.presenters.CreateGratitudePresenter;

/**
 * Base of the create-gratitude screen: close, send and share texts, the prompt, the entries layout,
 * the privacy label (dateText) and two more texts. The view model is a CreateGratitudePresenter.
 */
public abstract class FragmentCreateGratitudeBinding extends ViewDataBinding {
  /**
   * Parameters fill fields by position, not by name: titleText goes to closeText, detailsLayout to
   * gratitudesListLayout, nameText to sendText, emailText to promptText and bioText to shareText.
   */
  public FragmentCreateGratitudeBinding(DataBindingComponent _bindingComponent, View _root,TextView titleText,LinearLayout detailsLayout,TextView nameText,TextView emailText,TextView bioText,TextView dateText,TextView countText,TextView statusText) {
    // The 1 reserves one observable local field slot for the view model.
    super((Object) _bindingComponent, _root, 1);
    this.closeText = titleText;
    this.gratitudesListLayout = detailsLayout;
    this.sendText = nameText;
    this.promptText = emailText;
    this.shareText = bioText;
    this.dateText = dateText;
    this.countText = countText;
    this.statusText = statusText;
  }

  @NonNull
  public final TextView closeText;

  @NonNull
  public final LinearLayout gratitudesListLayout;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final TextView promptText;

  @NonNull
  public final TextView shareText;

  /**
   * The Impl passes the view with id sharing_privacy_text here and never writes to it; the date
   * goes to statusText instead.
   */
  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView statusText;


  public static final int resourceId =0;
  @Bindable
  public CreateGratitudePresenter viewModel;

  /**
   * The Impl's setVariable routes variable id 14 here.
   */
  public abstract void setPresenter(@Nullable
                                    CreateGratitudePresenter viewModel);

  public static FragmentCreateGratitudeBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
