/*
 * Abstract share-sheet binding that keeps only its root LinearLayout as a field; the implementing
 * subclass finds the other views and the included row.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds only the root layout. Zero local observable slots, so no field change triggers a rebind.
 */
public abstract class BottomSheetDialogShareGratitudeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  public BottomSheetDialogShareGratitudeBinding(DataBindingComponent component, View root, LinearLayout rootLayout) {
    // The Object cast picks the ViewDataBinding constructor that takes an Object.
    super((Object) component, root, 0);
    this.rootLayout = rootLayout;
  }
}
