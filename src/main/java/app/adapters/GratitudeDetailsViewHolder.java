package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.GratitudeDetailsBinding;

/**
 * Keeps the details binding, whose root view becomes the item view.
 */
public final class GratitudeDetailsViewHolder extends RecyclerView.ViewHolder {
    public final GratitudeDetailsBinding binding;

    public GratitudeDetailsViewHolder(GratitudeDetailsBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
