/*
 * Shows count rows: the first count - 1 are prompt rows of type 1 showing prompts[position], and
 * the last is an add-custom-prompt row of type 2 with nothing bound to it. Tapping a prompt row
 * publishes its current text on promptClicks. prompts must hold at least count - 1 entries,
 * because binding reads it by position.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.RowPromptBinding
import logging.Logger
import com.jakewharton.rxbinding.view.RxView
import com.daltania.gratitudeplus.R
import rx.subjects.PublishSubject

class PromptsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var count = 0
    lateinit var prompts: ArrayList<String>

    override fun getItemViewType(position: Int): Int {
        // With count 4, positions 0 to 2 are prompts and position 3 is the add row.
        return if (position < count - 1) 1 else 2
    }

    override fun getItemCount(): Int {
        // Reports zero rows until prompts is assigned, whatever count holds.
        return if (!::prompts.isInitialized) 0 else count
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {
        if (viewType == 1) {
            val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_prompt, parent, false)
            val binding: RowPromptBinding = DataBindingUtil.bind(itemView)!!
            RxView.clicks(binding.root)
                    .takeUntil(RxView.detaches(parent))
                    .map { binding.text }
                    .subscribe { promptClicks.onNext(it) }
            return DataBindingViewHolder(binding)
        } else {
            val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_add_custom_prompt, parent, false)
            // This binding is never read, because onBindViewHolder skips the last row.
            val binding: ViewDataBinding? = DataBindingUtil.bind(itemView)
            return DataBindingViewHolder(binding)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as DataBindingViewHolder
        Logger.log("position: $position")
        // getOrNull keeps this log line from throwing on the last row, which has no prompt.
        Logger.log("prompts[position]: ${prompts.getOrNull(position)}")
        // This is the same test as in getItemViewType, so the cast only meets type-1 holders.
        if (position < count - 1) {
            val binding = holder.binding as RowPromptBinding
            binding.setText(prompts[position])
        }
    }

    val promptClicks = PublishSubject.create<Any>()

}
