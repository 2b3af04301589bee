package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ButtonBindingBase;

/**
 * Keeps the binding, whose root view becomes the item view.
 */
public final class SuggestionViewHolder extends RecyclerView.ViewHolder {
    public final ButtonBindingBase binding;

    public SuggestionViewHolder(ButtonBindingBase binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
