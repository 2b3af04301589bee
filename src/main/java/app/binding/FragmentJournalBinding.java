/*
 * Declares the abstract binding base for the journal list screen. It stores the container,
 * progress bar and recycler that a subclass resolves and passes in, each set once in the
 * constructor. bind returns the concrete binding for an inflated root through DataBindingUtil.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base holding a container, a progress bar and a recycler. One local observable slot is reserved.
 */
public abstract class FragmentJournalBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  static {
    // Assigned in the static initializer, so the field is not a compile-time constant.
    DEFAULT_VALUE = 0;
  }

  public FragmentJournalBinding(DataBindingComponent component, View root,
      FrameLayout container, ProgressBar progress, RecyclerView recycler) {
    super((Object) component, root, 1);
    this.container = container;
    this.progress = progress;
    this.recycler = recycler;
  }

  public static FragmentJournalBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
