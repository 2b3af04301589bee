/*
 * Abstract base for the unlock-premium screen binding, holding the action button and a bindable
 * ClickTargetHolder view model. A subclass supplies setViewModel and attaches the listeners, and
 * bind asks DataBindingUtil for the binding already tied to a view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import profile.ClickTargetHolder;

/**
 * Base holding a single action button. The view model is typed as ClickTargetHolder.
 */
public abstract class FragmentUnlockPremiumBinding extends ViewDataBinding {
  public FragmentUnlockPremiumBinding(DataBindingComponent _bindingComponent, View _root,ImageButton actionButton) {
    // The 1 reserves one observable local field slot for the view model.
    super((Object) _bindingComponent, _root, 1);
    this.actionButton = actionButton;
  }

  @NonNull
  public final ImageButton actionButton;


  public static final int resourceId =0;
  @Bindable
  public ClickTargetHolder viewModel;

  /**
   * In FragmentUnlockPremiumBindingImpl this observes the holder in local slot 0, stores it in
   * viewModel and requests a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable
                                    ClickTargetHolder viewModel);

  public static FragmentUnlockPremiumBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
