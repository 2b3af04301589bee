/*
 * Wraps a CounterBinding so a RecyclerView row keeps its bound views together.
 */
package app.adapters

import androidx.recyclerview.widget.RecyclerView
import app.binding.CounterBinding

class BindingViewHolder : RecyclerView.ViewHolder {
    val binding: CounterBinding

    constructor(binding: CounterBinding) : super(binding.root) {
        this.binding = binding
    }
}
