/*
 * Shows count circle rows followed by one trailing row that holds a selection checkbox. Tapping a
 * circle row adds that circle to selectedCircles, the list passed in by the caller, or removes it
 * if present. It then redraws every row, so each checkbox icon follows list membership. Changes to
 * the trailing row's checkbox flip selectionEnabled.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.RowShareGratitudeSelectionBinding
import app.binding.RowShareGratitudeBinding
import com.jakewharton.rxbinding.view.RxView
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.models.Circle

class ShareCirclesAdapter(val selectedCircles: MutableList<Circle>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var count = 0
    lateinit var circles: List<Circle>
    /**
     * Flipped on every checked change rather than set from the checkbox state, so it stays in step
     * only while the two start out matching.
     */
    var selectionEnabled = false

    override fun getItemViewType(position: Int): Int {
        // With count 3, positions 0 to 2 are circle rows and position 3 is the selection row.
        return if (position == count) 2 else 1
    }

    override fun getItemCount(): Int {
        // Always one more than count, so with count 0 only the selection row shows and circles is
        // never read.
        return count + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {
        val bindingViewData: DataBindingViewHolder
        if (viewType == 1) {
            val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_share_gratitude, parent, false)
            val binding: RowShareGratitudeBinding = DataBindingUtil.bind(itemView)!!
            bindingViewData = DataBindingViewHolder(binding)

            RxView.clicks(binding.root)
                    .takeUntil(RxView.detaches(parent))
                    .subscribe {
                        // The circle is looked up by the holder's position at click time, and
                        // contains and remove go by the equality of Circle.
                        if (!selectedCircles.contains(circles.get(bindingViewData.adapterPosition))) {
                            selectedCircles.add(circles.get(bindingViewData.adapterPosition))
                        }
                        else {
                            selectedCircles.remove(circles.get(bindingViewData.adapterPosition))
                        }
                        // A full refresh redraws every circle row, so the tapped row's icon
                        // updates from selectedCircles.
                        notifyDataSetChanged()
                    }
        }
        else {
            val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_share_gratitude_selection, parent, false)
            val binding: RowShareGratitudeSelectionBinding = DataBindingUtil.bind(itemView)!!
            bindingViewData = DataBindingViewHolder(binding)
        }
        return bindingViewData
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rowHolder: DataBindingViewHolder = holder as DataBindingViewHolder
        when(rowHolder.getItemViewType()) {
            1 -> {
                val selectionBinding = rowHolder.binding as RowShareGratitudeBinding
                val circle = circles.get(position)
                selectionBinding.label.text = circle.circleName
                // The icon comes from membership in selectedCircles, not from the checkbox's own
                // checked state.
                selectionBinding.checkBox.setButtonDrawable(if (selectedCircles.contains(circle)) R.drawable.ic_checked_round else R.drawable.ic_unchecked_round)
            }
            else -> {
                val binding = rowHolder.binding as RowShareGratitudeSelectionBinding
                // Binding sets a new listener each time, which replaces the one left on a recycled
                // row.
                binding.selectionCheckBox.setOnCheckedChangeListener{compoundButton, active ->
                    selectionEnabled = !selectionEnabled
                }
            }
        }
    }

}
