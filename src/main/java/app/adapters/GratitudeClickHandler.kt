package app.adapters

import androidx.recyclerview.widget.RecyclerView
import app.binding.GratitudeItemBindingBase

// kind 0 publishes an edit click, any other kind a delete click with the row position
class GratitudeClickHandler(private val adapter: CircleGratitudesAdapter, private val kind: Int): (GratitudeItemBindingBase) -> Unit {
    override fun invoke(binding: GratitudeItemBindingBase) {
        when(kind) {
            // An edit click passes gratitude as is, which may be null. A delete click throws if no
            // gratitude has been bound yet.
            0 -> adapter.editClicks.onNext(binding.gratitude)
            else -> adapter.deleteClicks.onNext(PositionedGratitude(binding.gratitude!!, ((binding.root.getParent() as RecyclerView).getChildViewHolder(binding.root) as GratitudeItemViewHolder).adapterPosition))
        }
    }
}
