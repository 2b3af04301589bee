/*
 * Data binding base whose one label field is filled by whichever constructor runs: one takes an
 * edit field, the other takes a button plus an interval text view kept in exclamationLabel.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rafakob.drawme.DrawMeButton;

public abstract class InputBinding extends ViewDataBinding {

  public final TextView label;

  public InputBinding(DataBindingComponent component, View root, EditText fullnameInput) {
    super((Object) component, root, 0);
    label = fullnameInput;
  }

  public InputBinding(DataBindingComponent component, View root, DrawMeButton btnSwitch, TextView txtInterval) {
    // Reserves two observable local fields here, while the other constructor reserves none.
    super((Object) component, root, 2);
    label = btnSwitch;
    exclamationLabel = txtInterval;
  }

  public Object exclamationLabel;
}
