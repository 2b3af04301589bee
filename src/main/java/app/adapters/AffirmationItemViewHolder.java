/*
 * RecyclerView holder that keeps an affirmation item binding so its views can be reached when the
 * row is bound.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AffirmationItemBindingBase;

public final class AffirmationItemViewHolder extends RecyclerView.ViewHolder {
    public final AffirmationItemBindingBase binding;

    public AffirmationItemViewHolder(AffirmationItemBindingBase binding) {
        // The binding's root becomes the holder's itemView.
        super(binding.getRoot());
        this.binding = binding;
    }
}
