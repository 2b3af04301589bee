/*
 * Abstract form binding for creating an affirmation. The subclass supplies the text field, two
 * clickable views and the presenter, and this class keeps them in public fields. viewModel is
 * marked @Bindable and is assigned through the subclass's setViewModel, which also registers it in
 * the one observed slot. bind() lets DataBindingUtil return the generated subclass for a root
 * view.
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

import affirmations.CreateAffirmationPresenter;

/**
 * Form binding base with an email field, a submit button and forgot text. The view model is typed
 * as CreateAffirmationPresenter.
 */
public abstract class FragmentCreateAffirmationBinding extends ViewDataBinding {
  public FragmentCreateAffirmationBinding(DataBindingComponent _bindingComponent, View _root,EditText emailEdit,ImageButton submitButton,TextView forgotText) {
    // The 1 reserves one observable local field slot for the view model.
    super((Object) _bindingComponent, _root, 1);
    this.emailEdit = emailEdit;
    this.submitButton = submitButton;
    this.forgotText = forgotText;
  }

  /**
   * The subclass's save click reads this field's text, trims it and rejects input that is left
   * blank.
   */
  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final ImageButton submitButton;

  @NonNull
  public final TextView forgotText;


  public static final int resourceId =0;
  /**
   * The subclass assigns this only inside setViewModel, after registering it for observation, so
   * the field and the observed object stay the same instance.
   */
  @Bindable
  public CreateAffirmationPresenter viewModel;

  /**
   * The implementation must store the value in viewModel and mark the binding dirty. Null is
   * accepted and clears the presenter.
   */
  public abstract void setViewModel(@Nullable
                                    CreateAffirmationPresenter viewModel);

  public static FragmentCreateAffirmationBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
