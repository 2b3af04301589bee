/*
 * RecyclerView holder that keeps a gratitude item binding so its views can be reached when the row
 * is bound.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.GratitudeItemBindingBase;

public final class GratitudeItemViewHolder extends RecyclerView.ViewHolder {
    public final GratitudeItemBindingBase binding;

    public GratitudeItemViewHolder(GratitudeItemBindingBase binding) {
        // The binding's root becomes the holder's itemView.
        super(binding.getRoot());
        this.binding = binding;
    }
}
