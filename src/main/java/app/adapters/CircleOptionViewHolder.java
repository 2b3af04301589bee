/*
 * Keeps a circle-option row's binding on its holder, so an adapter can reach the row's views and
 * variables through the holder at bind time.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RowCircleOptionBinding;

/**
 * Keeps the binding, whose root view becomes the item view.
 */
public final class CircleOptionViewHolder extends RecyclerView.ViewHolder {
    public final RowCircleOptionBinding binding;

    public CircleOptionViewHolder(RowCircleOptionBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
