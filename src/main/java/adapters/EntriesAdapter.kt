/*
 * Shows a numbered list of strings in a RecyclerView with one CounterBinding row per position: the
 * row's number is written straight into its counter view, and the string is set through the
 * binding.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapters.DataBindingViewHolder
import app.binding.CounterBinding
import com.daltania.gratitudeplus.R

/** The numbered entries of one gratitude, one row each. */
class EntriesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<String> = emptyList()
    /**
     * getItemCount returns this instead of items.size, so it must not exceed items.size, because
     * every bound position indexes items.
     */
    var count = 0

    override fun getItemCount(): Int = count

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_gratitude_details_entry, parent, false)
        return DataBindingViewHolder(DataBindingUtil.bind<CounterBinding>(view)!!)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as DataBindingViewHolder).binding as CounterBinding
        // Positions start at zero, so position 0 shows "1.".
        binding.root.findViewById<TextView>(R.id.counter_text).text = "${position + 1}."
        binding.setText(items[position])
        binding.executePendingBindings()
    }
}
