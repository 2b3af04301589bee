/*
 * RecyclerView holder that keeps a journal row binding and uses its root view as the itemView.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RowJournalBinding;

public final class GratitudeBaseViewHolder extends RecyclerView.ViewHolder {
    public final RowJournalBinding binding;

    public GratitudeBaseViewHolder(RowJournalBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
