/*
 * Lets an adapter bind a feed row through the RowExploreBinding it holds; ExploreBindingMapper
 * returns bindings of this same type.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RowExploreBinding;

/**
 * Keeps a feed row's binding, whose root view becomes the item view.
 */
public final class ExploreViewHolder extends RecyclerView.ViewHolder {
    public final RowExploreBinding binding;

    public ExploreViewHolder(RowExploreBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
