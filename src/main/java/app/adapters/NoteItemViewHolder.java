/*
 * RecyclerView holder that keeps a note row binding so its views can be reached when the row is
 * bound.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RowNoteBinding;

public final class NoteItemViewHolder extends RecyclerView.ViewHolder {
    public final RowNoteBinding binding;

    public NoteItemViewHolder(RowNoteBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
