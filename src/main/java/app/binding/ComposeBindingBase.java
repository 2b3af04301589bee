package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rafakob.drawme.DrawMeRelativeLayout;

/**
 * Base for the compose binding. It holds the input, the labels, the action button and the progress
 * bar.
 */
public abstract class ComposeBindingBase extends ViewDataBinding {

    public static final int ROOT_INDEX =0;
    public final EditText contentText;
    public final ProgressBar progressBar;

    public final TextView labelText;

    public final TextView titleText;

    public final ImageButton actionButton;

    public final DrawMeRelativeLayout inputLayout;

    public ComposeBindingBase(DataBindingComponent dataBindingComponent, View View, ImageButton ImageButton, EditText editText, DrawMeRelativeLayout DrawMeRelativeLayout, TextView textView, TextView textView2, ProgressBar ProgressBar) {
        // One observable local field. Parameter order differs from field order: the button comes
        // first and the progress bar last.
        super((Object) dataBindingComponent, View, 1);
        this.actionButton = ImageButton;
        this.contentText = editText;
        this.inputLayout = DrawMeRelativeLayout;
        this.labelText = textView;
        this.titleText = textView2;
        this.progressBar = ProgressBar;
    }
}
