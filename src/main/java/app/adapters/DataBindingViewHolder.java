/*
 * Serves as one holder for any bound row; callers cast binding to the concrete class, as
 * EntriesAdapter does with CounterBinding and GratitudeAdapter does with RowJournalBinding.
 */
package app.adapters;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps a generic binding, whose root view becomes the item view.
 */
public final class DataBindingViewHolder extends RecyclerView.ViewHolder {
    public final ViewDataBinding binding;

    public DataBindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
