package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.GratitudeBaseBinding;

/**
 * Keeps the binding, whose root view becomes the item view.
 */
public final class GratitudeBaseViewHolder extends RecyclerView.ViewHolder {
    public final GratitudeBaseBinding binding;

    public GratitudeBaseViewHolder(GratitudeBaseBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
