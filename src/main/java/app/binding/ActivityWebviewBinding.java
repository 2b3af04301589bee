/*
 * Abstract binding for a web-view screen. It stores the back button, the title and the WebView
 * that an implementation found, so callers reach them as fields.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the back button, toolbar title and web view. Zero local observable slots, so nothing here
 * is watched.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final WebView webView;

  public ActivityWebviewBinding(DataBindingComponent component, View root,
      ImageButton backButton, TextView toolbarTitle, WebView webView) {
    // Casting to Object selects the ViewDataBinding constructor that takes the component as
    // Object.
    super((Object) component, root, 0);
    this.backButton = backButton;
    this.toolbarTitle = toolbarTitle;
    this.webView = webView;
  }
}
