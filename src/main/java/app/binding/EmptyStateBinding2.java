package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rafakob.drawme.DrawMeFrameLayout;

/**
 * Base binding exposing its DrawMeFrameLayout root frame. It declares zero local observable
 * fields.
 */
public abstract class EmptyStateBinding2 extends ViewDataBinding {

  public final DrawMeFrameLayout addButton;

  public EmptyStateBinding2(DataBindingComponent bindingComponent, View root,
      DrawMeFrameLayout rootFrame) {
    super((Object) bindingComponent, root, 0);
    this.addButton = rootFrame;
  }
}
