package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SelectionBinding;

/**
 * Keeps the binding, whose root view becomes the item view.
 */
public final class CircleOptionViewHolder extends RecyclerView.ViewHolder {
    public final SelectionBinding binding;

    public CircleOptionViewHolder(SelectionBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
