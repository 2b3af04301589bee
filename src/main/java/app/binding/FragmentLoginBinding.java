/*
 * Declares the abstract base for the login screen's binding. It keeps six views resolved by a
 * subclass and the LoginPresenter that the subclass binds against. The constructor assigns every
 * view once, so the view fields stay fixed for the binding's life. setPresenter is left abstract
 * for the subclass to store the presenter and trigger a rebind. bind returns the concrete binding
 * for an inflated root through DataBindingUtil.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.gratitude.loaders.LoginPresenter;

import com.rafakob.drawme.DrawMeButton;
import com.rafakob.drawme.DrawMeEditText;

/**
 * Base of the login screen: a close button, a title, the e-mail and password inputs, a text link and
 * the login button.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {

  public final ImageButton closeButton;
  public final TextView titleText;
  public final DrawMeEditText passwordText;
  public final TextView counterText;
  public final DrawMeButton saveButton;
  public final DrawMeEditText emailText;

  /**
   * Holds the state subclasses bind. setPresenter is the hook for replacing it.
   */
  public LoginPresenter editState;
  @SuppressWarnings("all") public static final int NO_ID = 0;
  public FragmentLoginBinding(DataBindingComponent bindingComponent, View root,
      ImageButton closeButton, TextView titleText, DrawMeEditText primaryInput,
      DrawMeButton saveButton, TextView counterText, DrawMeEditText messageInput) {
    // Reserves one local observable field slot.
    super((Object) bindingComponent, root, 1);
    this.closeButton = closeButton;
    this.titleText = titleText;
    // The parameter names differ from the fields: primaryInput becomes emailText and messageInput
    // becomes passwordText, so argument order decides which is which.
    this.emailText = primaryInput;
    this.saveButton = saveButton;
    this.counterText = counterText;
    this.passwordText = messageInput;
  }
  public abstract void setPresenter(LoginPresenter edit);

  public static FragmentLoginBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
