/*
 * Turns a click mapped from an explore row into an emission on one of the ExploreAdapter's
 * subjects, with kind choosing which subject.
 */
package app.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import logging.Logger
import app.binding.RowExploreBinding

// kind 0: options icon, 1: whole row, anything else: share icon
class ExploreClickAction(val adapter: ExploreAdapter, val kind: Int) :

    (Any?) -> Any {
    override fun invoke(obj: Any?): Any {
        val binding = obj as RowExploreBinding?
        when (this.kind) {
            // The options and share branches look up the row's holder through its parent
            // RecyclerView and store its adapter position in the gratitude via setListIndex before
            // emitting, so the root must be a direct RecyclerView child.
            0 -> {
                val rootView: View = binding!!.root
                val childViewHolder =
                    (rootView.parent as RecyclerView).getChildViewHolder(rootView) as ExploreViewHolder
                val adapterPosition = childViewHolder.adapterPosition
                binding.gratitude?.setListIndex(adapterPosition)
                Logger.log("Options Icon Clicked")
                return adapter.optionsClicks.onNext(binding.gratitude)
            }

            1 -> {
                Logger.log("Gratitude Clicked")
                // Row clicks skip the position lookup and accept a null binding.
                return adapter.itemClicks.onNext(binding?.gratitude)
            }

            else -> {
                val rootView2: View = binding!!.root
                val childViewHolder2 =
                    (rootView2.parent as RecyclerView).getChildViewHolder(rootView2) as ExploreViewHolder
                val adapterPosition2 = childViewHolder2.adapterPosition
                binding.gratitude?.setListIndex(adapterPosition2)
                return adapter.favoriteClicks.onNext(binding.gratitude)
            }
        }
    }
}
