package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.NoteItemBinding;

/**
 * Keeps the binding, whose root view becomes the item view.
 */
public final class NoteItemViewHolder extends RecyclerView.ViewHolder {
    public final NoteItemBinding binding;

    public NoteItemViewHolder(NoteItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
