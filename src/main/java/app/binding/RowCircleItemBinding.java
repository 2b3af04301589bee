/*
 * Abstract holder for a circle row's icon, name and subtitle views and the Circle bound to them. A
 * subclass resolves the three views from the root and passes them in, and it implements setCircle
 * to store the value and schedule a pass that writes it into the views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltania.gratitudeplus.models.Circle;

/**
 * Base for the circle row layout. Subclasses keep the bound Circle in mCircle and write it into
 * the views on the next rebind.
 */
public abstract class RowCircleItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView circleIcon;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Read by the subclass's binding pass. It may be null, because setCircle accepts null.
   */
  public Circle mCircle;

  public RowCircleItemBinding(DataBindingComponent component, View root, ImageView circleIcon,
      AppCompatTextView nameText, AppCompatTextView subtitleText) {
    // Zero local observable slots, so no field change in this row triggers a rebind.
    super((Object) component, root, 0);
    this.circleIcon = circleIcon;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
  }

  public abstract void setCircle(@Nullable Circle circle);
}
