/*
 * Holds the four views of the sign-in choice layout and the presenter their clicks act on, and
 * leaves variable handling to a subclass. A subclass passes the views it has already found to the
 * constructor and stores the presenter through setPresenter. bind() returns the binding attached
 * to an already inflated view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.gratitude.loaders.LoginSignupPresenter;

import com.rafakob.drawme.DrawMeLinearLayout;

/**
 * Base of the sign-in choice screen: a card with a title, a message and an actions row. The
 * LoginSignupPresenter it shows is replaced through setPresenter.
 */
public abstract class FragmentLoginSignupBinding extends ViewDataBinding {

  public final DrawMeLinearLayout container;
  public final TextView titleText;
  public final TextView messageText;
  public final DrawMeLinearLayout actionsLayout;

  /**
   * Public and mutable, and the implementation reads it when a click arrives, so whatever is
   * stored here at that moment is what the click acts on.
   */
  public LoginSignupPresenter drawState;
  @SuppressWarnings("all") public static final int NO_ID = 0;
  public FragmentLoginSignupBinding(DataBindingComponent bindingComponent, View root,
      DrawMeLinearLayout container, TextView titleText, TextView messageText,
      DrawMeLinearLayout actionsLayout) {
    // Reserves one local observable field slot.
    super((Object) bindingComponent, root, 1);
    this.container = container;
    this.titleText = titleText;
    this.messageText = messageText;
    this.actionsLayout = actionsLayout;
  }
  public abstract void setPresenter(LoginSignupPresenter drawState);

  public static FragmentLoginSignupBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
