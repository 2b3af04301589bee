/*
 * Turns a click on an affirmation row into an AffirmationPosition event on the adapter's
 * affirmationClicks subject.
 */
package app.adapters

import androidx.recyclerview.widget.RecyclerView
import app.binding.AffirmationItemBindingBase

// kind 0 handles row clicks, any other kind handles options button clicks; both publish the same event
class AffirmationClickHandler(private val adapter: AffirmationsAdapter, private val kind: Int): (AffirmationItemBindingBase) -> Unit {
    override fun invoke(binding: AffirmationItemBindingBase) {
        when(kind) {
            // The position is read at click time by asking the row's RecyclerView parent for its
            // view holder, so a recycled or moved row reports where it is now.
            0 -> adapter.affirmationClicks.onNext(AffirmationPosition(binding.affirmation, ((binding.root.getParent() as RecyclerView).getChildViewHolder(binding.root) as AffirmationItemViewHolder).adapterPosition))
            else -> adapter.affirmationClicks.onNext(AffirmationPosition(binding.affirmation, ((binding.root.getParent() as RecyclerView).getChildViewHolder(binding.root) as AffirmationItemViewHolder).adapterPosition))
        }
    }
}
