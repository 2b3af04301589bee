/*
 * Abstract holder for a details row: share, heart and options buttons, a location label, and three
 * included entry rows, each exposed as its own CounterBinding. The constructor stores the views
 * that a subclass resolves from the root. setGratitude is left for the subclass, which stores the
 * Gratitude and schedules a pass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltania.gratitudeplus.models.Gratitude;

/**
 * Base for the details layout. It holds three included entry rows, each with its own
 * CounterBinding. Subclasses keep the bound Gratitude in gratitude.
 */
public abstract class RowExploreBinding extends ViewDataBinding {

  @NonNull
  public final CounterBinding firstEntry;

  @NonNull
  public final ImageButton heartIcon;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final ImageButton optionsIcon;

  @NonNull
  public final CounterBinding secondEntry;

  @NonNull
  public final ImageButton shareIcon;

  @NonNull
  public final CounterBinding thirdEntry;

  /**
   * Read by the subclass's binding pass. Null is allowed, matching setGratitude's annotation.
   */
  public Gratitude gratitude;

  /**
   * Three local observable slots, one per entry binding, so a row's change can mark this binding
   * dirty.
   */
  public RowExploreBinding(DataBindingComponent component, View root,
      ImageButton heartIcon, TextView locationText, ImageButton optionsIcon,
      CounterBinding firstEntry, CounterBinding secondEntry, CounterBinding thirdEntry,
      ImageButton shareIcon) {
    super((Object) component, root, 3);
    this.firstEntry = firstEntry;
    this.heartIcon = heartIcon;
    this.locationText = locationText;
    this.optionsIcon = optionsIcon;
    this.secondEntry = secondEntry;
    this.shareIcon = shareIcon;
    this.thirdEntry = thirdEntry;
  }

  public abstract void setGratitude(@Nullable Gratitude gratitude);
}
