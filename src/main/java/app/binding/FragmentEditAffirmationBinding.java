/*
 * Declares the abstract binding for the edit-affirmation layout. An EditText, an ImageButton and a
 * TextView from a subclass become public final fields, and the bindable viewModel is filled
 * through setViewModel. bind returns the binding DataBindingUtil builds for a view of this layout.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import affirmations.EditAffirmationPresenter;

/**
 * Form base with an email field, a submit button and forgot text. The view model is typed as
 * EditAffirmationPresenter.
 */
public abstract class FragmentEditAffirmationBinding extends ViewDataBinding {
  public FragmentEditAffirmationBinding(DataBindingComponent _bindingComponent, View _root,EditText emailEdit,ImageButton submitButton,TextView forgotText) {
    // The 1 reserves one observable local field slot for the view model.
    super((Object) _bindingComponent, _root, 1);
    this.emailEdit = emailEdit;
    this.submitButton = submitButton;
    this.forgotText = forgotText;
  }

  /**
   * Holds the affirmation text, which the Impl reads and trims when saving.
   */
  @NonNull
  public final EditText emailEdit;

  /**
   * The Impl attaches its navigate-up listener here.
   */
  @NonNull
  public final ImageButton submitButton;

  /**
   * The Impl attaches its save listener here.
   */
  @NonNull
  public final TextView forgotText;


  public static final int resourceId =0;
  @Bindable
  public EditAffirmationPresenter viewModel;

  public abstract void setViewModel(@Nullable
                                    EditAffirmationPresenter viewModel);

  public static FragmentEditAffirmationBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
