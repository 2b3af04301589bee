/*
 * Holds the root DrawMeFrameLayout of the empty-affirmations layout in the public addButton field,
 * which the subclass constructor supplies.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rafakob.drawme.DrawMeFrameLayout;

/**
 * Base binding exposing its DrawMeFrameLayout root frame. It declares zero local observable
 * fields.
 */
public abstract class EmptyAffirmationsLayoutBinding extends ViewDataBinding {

  public final DrawMeFrameLayout addButton;

  public EmptyAffirmationsLayoutBinding(DataBindingComponent bindingComponent, View root,
      DrawMeFrameLayout rootFrame) {
    super((Object) bindingComponent, root, 0);
    // The frame passed as rootFrame is what callers reach as addButton.
    this.addButton = rootFrame;
  }
}
