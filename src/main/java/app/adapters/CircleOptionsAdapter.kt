/*
 * Shows CircleOption rows and reports the tapped row's selection through optionSelector, a
 * SingleEventLiveData. The row count comes from count, not from the size of options. count
 * therefore must stay at or below options.size once options is assigned, or onBindViewHolder will
 * read past the list or read the unset lateinit property.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.RowCircleOptionBinding
import app.ui.SingleEventLiveData
import com.jakewharton.rxbinding.view.RxView
import com.daltania.gratitudeplus.R

class CircleOptionsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var options: List<CircleOption>

    override fun getItemCount(): Int {
        return  count
    }

    /**
     * Zero by default, so no row binds before options is assigned.
     */
    var count: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_circle_option, parent, false)
        val binding: RowCircleOptionBinding = DataBindingUtil.bind(itemView)!!
        val viewHolder = CircleOptionViewHolder(binding)
        RxView.clicks(binding.root)
                .takeUntil(RxView.detaches(parent))
                .map{binding}
                .subscribe { optionSelector.value = binding.selection }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CircleOptionViewHolder
        val binding = viewHolder.binding as RowCircleOptionBinding
        binding.setSelection(options.get(position))
    }

    val optionSelector = SingleEventLiveData()
}
