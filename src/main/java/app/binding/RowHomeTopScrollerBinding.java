/*
 * Abstract holder for a row that wraps a single RecyclerView. The subclass supplies the list, and
 * the base keeps it in a public final field so callers can reach it directly.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding exposing one RecyclerView. It declares zero local observable fields.
 */
public abstract class RowHomeTopScrollerBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public RowHomeTopScrollerBinding(DataBindingComponent _bindingComponent, View _root, RecyclerView recyclerView) {
    super((Object) _bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }
}
