/*
 * Shows gratitudes as type-2 rows, plus one trailing loader row of type 3 while hasLoader is true.
 * Taps on a row's root publish the gratitude on editClicks, and taps on its menu button publish it
 * with its position on deleteClicks, both through GratitudeClickHandler. Binding fills a header
 * line and up to three numbered counters from the gratitude's entries.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.CounterBinding
import app.binding.GratitudeItemBindingBase
import app.binding.RowListLoaderBinding
import com.jakewharton.rxbinding.view.RxView
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.models.Gratitude
import rx.subjects.PublishSubject

class CircleGratitudesAdapter(val gratitudes: ArrayList<Gratitude>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Changing this alters getItemCount only; telling RecyclerView about the added or removed
     * loader row is up to whoever sets it.
     */
    var hasLoader = false

    override fun getItemViewType(position: Int): Int {
        // Positions inside the list are gratitude rows and any position past it is the loader;
        // with 4 gratitudes and hasLoader true the count is 5 and position 4 gets type 3.
        return if (position < gratitudes.size) 2 else 3
    }

    override fun getItemCount(): Int {
        return gratitudes.size + (if (hasLoader) 1 else 0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == 2) {
            val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_circle_gratitude, parent, false)
            val binding: GratitudeItemBindingBase = DataBindingUtil.bind(itemView)!!
            RxView.clicks(binding.root)
                    .takeUntil(RxView.detaches(parent))
                    .map{binding}
                    .subscribe(GratitudeClickHandler(this, 0)::invoke)
            RxView.clicks(binding.menuButton)
                    .takeUntil(RxView.detaches(parent))
                    .map{binding}
                    .subscribe(GratitudeClickHandler(this, 1)::invoke)
            viewHolder = GratitudeItemViewHolder(binding)
        } else {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_list_loader, parent, false)
            val binding: RowListLoaderBinding =  DataBindingUtil.bind(itemView)!!
            // The loader row has no binding of its own, and onBindViewHolder skips it because it
            // is not a GratitudeItemViewHolder.
            viewHolder = object : RecyclerView.ViewHolder(binding.root) {}
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GratitudeItemViewHolder) {
            val gratitudeHolder = holder
            val gratBinding = gratitudeHolder.binding as GratitudeItemBindingBase
            val gratitude = gratitudes[position]
            gratBinding.setGratitude(gratitude)
            // An empty name shows as Anonymous, so name "" with prompt "Family" gives "Anonymous •
            // Family".
            val name = "${if (gratitude.name.isNotEmpty()) gratitude.name else "Anonymous"} \u2022 ${gratitude.prompt}"
            gratBinding.bodyText.setText(name)
            val gratList: List<CharSequence> = gratitude.entries

            // A recycled row first drops the entries of the gratitude it showed before, so with
            // no entries the counters stay empty.
            for (counter in listOf(gratBinding.shareButton, gratBinding.editButton, gratBinding.deleteButton)) {
                counter.setText(null)
                counter.primaryText.setText("")
            }
            // Returning here leaves all three counters in the cleared state set just above.
            if (gratList.isEmpty()) {
                return
            }
            // Entries fill the counters in order: the first goes to shareButton as "1.", the
            // second to editButton as "2.", the third to deleteButton as "3."; any entries past
            // the third are not shown.
            val share = gratList[0]
            val shareCounter: CounterBinding = gratBinding.shareButton
            shareCounter.setText(share)
            shareCounter.primaryText.setText("1.")

            // With exactly two entries only the first two counters are filled and the third stays
            // cleared.
            if (gratList.size > 1) {
                val edit = gratList[1]
                val editCounter = gratBinding.editButton
                editCounter.secondaryText.setText(edit)
                editCounter.setText(edit)
                editCounter.primaryText.setText("2.")
            }
            if (gratList.size > 2) {
                val delete = gratList[2]
                val deleteCounter = gratBinding.deleteButton
                deleteCounter.secondaryText.setText(delete)
                deleteCounter.setText(delete)
                deleteCounter.primaryText.setText("3.")
            }
        }
    }

    /**
     * editClicks carries just the Gratitude, while deleteClicks adds the adapter position so a
     * subscriber can remove the row at that index.
     */
    val editClicks = PublishSubject.create<Gratitude>()
    val deleteClicks = PublishSubject.create<PositionedGratitude>()
}
