package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rafakob.drawme.DrawMeRelativeLayout;

/**
 * Base for the compose binding. It holds the input, the labels, the action button and the progress
 * bar.
 */
public abstract class ComposeBindingBase extends ViewDataBinding {

    public static final int ROOT_INDEX =0;
    public final EditText circleCodeText;
    public final ProgressBar progressBar;

    public final TextView hintView;

    public final TextView subtitleText;

    public final ImageButton closeButton;

    public final DrawMeRelativeLayout contentLayout;

    public ComposeBindingBase(DataBindingComponent dataBindingComponent, View View, ImageButton ImageButton, EditText editText, DrawMeRelativeLayout DrawMeRelativeLayout, TextView textView, TextView textView2, ProgressBar ProgressBar) {
        // One observable local field. Parameter order differs from field order: the button comes
        // first and the progress bar last.
        super((Object) dataBindingComponent, View, 1);
        this.closeButton = ImageButton;
        this.circleCodeText = editText;
        this.contentLayout = DrawMeRelativeLayout;
        this.hintView = textView;
        this.subtitleText = textView2;
        this.progressBar = ProgressBar;
    }

    public static ComposeBindingBase bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
