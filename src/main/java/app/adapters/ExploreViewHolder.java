package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.GratitudeDetailsBinding;

/**
 * Keeps a feed row's binding, whose root view becomes the item view.
 */
public final class ExploreViewHolder extends RecyclerView.ViewHolder {
    public final GratitudeDetailsBinding binding;

    public ExploreViewHolder(GratitudeDetailsBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
