/*
 * Abstract data-binding holder for the join screen. The constructor receives views that are
 * already found and keeps each in a public final field. bind() passes a root view to
 * DataBindingUtil, which returns the generated subclass registered for that layout.
 */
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
 * Base of the circle-join screen. It holds the code input, the labels, the close button and the
 * progress bar.
 */
public abstract class FragmentCircleJoinBinding extends ViewDataBinding {

    public static final int ROOT_INDEX =0;
    public final EditText circleCodeText;
    public final ProgressBar progressBar;

    public final TextView hintView;

    public final TextView subtitleText;

    public final ImageButton closeButton;

    public final DrawMeRelativeLayout contentLayout;

    /**
     * The caller passes views that are already cast, and each is assigned exactly once, so the
     * final fields cannot change after construction.
     */
    public FragmentCircleJoinBinding(DataBindingComponent dataBindingComponent, View View, ImageButton ImageButton, EditText editText, DrawMeRelativeLayout DrawMeRelativeLayout, TextView textView, TextView textView2, ProgressBar ProgressBar) {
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

    /**
     * The generic return type of DataBindingUtil.bind is inferred from this method's return type,
     * so the cast to this class happens inside that call.
     */
    public static FragmentCircleJoinBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
