/*
 * Declares the views and the presenter field of a bound detail layout for a generated subclass to
 * fill. The constructor stores the views it is given and reserves one observable slot.
 * setPresenter is left abstract so the subclass can register the presenter and rebind, and bind
 * resolves the binding for an existing root view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.gratitude.presenters.GratitudeDetailsPresenter;

/**
 * Base for a row bound to a GratitudeDetailsPresenter kept in row. One local observable slot is reserved.
 */
public abstract class FragmentGratitudeDetailsBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  @NonNull
  public final ImageButton addButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final RecyclerView entriesList;

  @NonNull
  public final TextView nameText;

  public GratitudeDetailsPresenter row;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Parameter order differs from field order: dateText comes before countText. Callers pass them
   * by position.
   */
  public FragmentGratitudeDetailsBinding(DataBindingComponent component, View root, ImageButton addButton,
      TextView dateText, TextView countText, TextView nameText, RecyclerView entryList) {
    super((Object) component, root, 1);
    this.addButton = addButton;
    this.countText = countText;
    this.dateText = dateText;
    this.entriesList = entryList;
    this.nameText = nameText;
  }

  public abstract void setPresenter(GratitudeDetailsPresenter row);

  public static FragmentGratitudeDetailsBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
