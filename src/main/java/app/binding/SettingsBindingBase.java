/*
 * Holds the binding for the reminder settings screen: title and subtitle text views and two
 * switches, fixed at construction, plus a presenter set through a setter a subclass implements. A
 * static bind helper attaches the binding to a view that is already inflated.
 */
package app.binding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.gratitude.loaders.ReminderSettingsPresenter;

public abstract class SettingsBindingBase extends ViewDataBinding {
  public SettingsBindingBase(DataBindingComponent _bindingComponent, View _root,TextView titleText,TextView subtitleText,Switch reminderSwitch,Switch notifySwitch) {
    // One observable local field is tracked by the base class.
    super((Object) _bindingComponent, _root, 1);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.reminderSwitch = reminderSwitch;
    this.notifySwitch = notifySwitch;
  }

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Switch reminderSwitch;

  @NonNull
  public final Switch notifySwitch;


  public static final int resourceId =0;
  @Bindable
  public ReminderSettingsPresenter viewModel;

  public abstract void setViewModel(@Nullable
                                    ReminderSettingsPresenter viewModel);

  /**
   * DataBindingUtil.bind is generic, so its result is cast to this type on return; a view bound to
   * another binding class raises a ClassCastException here.
   */
  public static SettingsBindingBase bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
