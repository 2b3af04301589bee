package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RowExploreBinding;

/**
 * Keeps the details binding, whose root view becomes the item view.
 */
public final class GratitudeDetailsViewHolder extends RecyclerView.ViewHolder {
    public final RowExploreBinding binding;

    public GratitudeDetailsViewHolder(RowExploreBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
