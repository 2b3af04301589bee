/*
 * RecyclerView holder that keeps an affirmation suggestion row binding and uses its root view as
 * the itemView.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RowAffirmationSuggestionBinding;

public final class SuggestionViewHolder extends RecyclerView.ViewHolder {
    public final RowAffirmationSuggestionBinding binding;

    public SuggestionViewHolder(RowAffirmationSuggestionBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
