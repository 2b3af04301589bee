/*
 * Binds gratitudes from the list it was given, not a copy, into journal rows and adds a loader row
 * at the end while loading. Taps are exposed as PublishSubjects, so any number of subscribers can
 * react to them without the adapter knowing who they are.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.daltania.gratitudeplus.R
import app.binding.RowJournalBinding
import com.daltania.gratitudeplus.models.Gratitude
import rx.subjects.PublishSubject

/**
 * The journal rows, then one loading row while isLoading. A row tap emits the gratitude on
 * gratitudeSelected, its options icon the gratitude and position on gratitudeOptionsSelected.
 */
class GratitudeAdapter(val items: MutableList<Gratitude>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Changing this alters getItemCount by one but notifies nothing, so the list redraws only when
     * the adapter is notified.
     */
    var isLoading = false
    val gratitudeSelected: PublishSubject<Gratitude> = PublishSubject.create()
    val gratitudeOptionsSelected: PublishSubject<Any> = PublishSubject.create()

    /**
     * With 5 gratitudes and isLoading true this is 6, and position 5 is the loader.
     */
    override fun getItemCount(): Int = items.size + if (isLoading) 1 else 0

    override fun getItemViewType(position: Int): Int = if (position < items.size) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == 1) {
            return LoadingViewHolder(inflater.inflate(R.layout.row_list_loader, parent, false))
        }
        val binding = DataBindingUtil.bind<RowJournalBinding>(inflater.inflate(R.layout.row_journal, parent, false))!!
        val holder = DataBindingViewHolder(binding)
        // The position is read at tap time instead of here, because one holder is rebound to many
        // rows over its life.
        binding.root.setOnClickListener { gratitudeSelected.onNext(items[holder.bindingAdapterPosition]) }
        binding.root.findViewById<View>(R.id.options_icon).setOnClickListener {
            val position = holder.bindingAdapterPosition
            // The position travels with the gratitude so that a subscriber knows which row was
            // tapped.
            gratitudeOptionsSelected.onNext(PositionedGratitude(items[position], position))
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DataBindingViewHolder) {
            val binding = holder.binding as RowJournalBinding
            binding.setGratitude(items[position])
            // The row binding shows the date and "+N more"; the first three entries are set here.
            val entries = items[position].entries
            // With two entries, the slots read "1." and "2." and the third shows a blank number,
            // while getOrNull gives the third slot null text.
            listOf(binding.firstEntry, binding.secondEntry, binding.thirdEntry).forEachIndexed { i, entry ->
                entry.root.findViewById<TextView>(R.id.counter_text).text = if (i < entries.size) "${i + 1}." else ""
                entry.setText(entries.getOrNull(i))
            }
            binding.executePendingBindings()
        }
    }
}
