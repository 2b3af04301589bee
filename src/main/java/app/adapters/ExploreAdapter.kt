/*
 * Renders a feed of Gratitude posts, with one trailing progress row while showLoader is true. Row
 * and icon clicks are wired once per holder in onCreateViewHolder and republished on the public
 * PublishSubjects, so a subscriber only sees clicks made after it subscribes. onBindViewHolder
 * fills a recycled row by position from gratitudes and marks the heart from favoriteIds, so both
 * lists must be current before the adapter is notified.
 */
package app.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import affirmations.CallbackAction
import app.gratitude.presenters.SubscribeAction
import app.ui.handlers.ActionDispatcher
import logging.Logger
import com.jakewharton.rxbinding.view.RxView
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.models.Gratitude
import app.binding.RowListLoaderBinding
import app.binding.RowExploreBinding
import rx.subjects.PublishSubject

class ExploreAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    var showLoader = false
    val gratitudes: ArrayList<Gratitude>
    val favoriteIds: ArrayList<String>
    val itemClicks: PublishSubject<Gratitude> = PublishSubject.create()
    val optionsClicks: PublishSubject<Gratitude> = PublishSubject.create()
    val favoriteClicks: PublishSubject<Gratitude> = PublishSubject.create()
    val entryClicks: PublishSubject<Gratitude> = PublishSubject.create()

    constructor(gratitudes: ArrayList<Gratitude>, favoriteIds: ArrayList<String>) {
        this.gratitudes = gratitudes
        this.favoriteIds = favoriteIds
    }

    /**
     * Example: 10 gratitudes with showLoader true gives 11 rows, the last being the loader.
     */
    override fun getItemCount(): Int {
        return this.gratitudes.size + (if (this.showLoader) 1 else 0)
    }

    /**
     * Any position at or beyond gratitudes.size is the loader row, type 2.
     */
    override fun getItemViewType(position: Int): Int {
        if (position < this.gratitudes.size) {
            return 1
        }
        return 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        Logger.log("holder is loading: " + (holder is LoadingViewHolder))
        // Loader rows carry no data, so binding stops here.
        if (holder !is ExploreViewHolder) {
            return
        }
        val binding = holder.binding
        val gratitude = this.gratitudes.get(i)
        binding.setGratitude(gratitude)
        val boundGratitude = binding.gratitude!!
        val id = boundGratitude.id
        val locationTextView = binding.locationText
        // TextUtils.isEmpty treats null and "" alike, so either falls back to the fixed location
        // text.
        val location = if (TextUtils.isEmpty(this.gratitudes.get(i).location)) "United States" else this.gratitudes.get(i).location

        locationTextView.setText(location)
        val entries = this.gratitudes.get(i).entries
        // A recycled row first drops the entries of the gratitude it showed before.
        for (entry in listOf(binding.firstEntry, binding.secondEntry, binding.thirdEntry)) {
            entry.setText(null)
            entry.primaryText.setText("")
        }
        // The first entry is read without a size check, so each gratitude needs at least one
        // entry; the later slots are checked by size and length and stay blank when missing.
        if (!TextUtils.isEmpty(entries.get(0))) {
            val firstEntry = binding.firstEntry
            firstEntry.secondaryText.isEnabled = false
            firstEntry.setText(entries.get(0))
            firstEntry.primaryText.setText("1.")
        }
        if (entries.size > 1 && entries.get(1).length > 0) {
            val secondEntry = binding.secondEntry
            secondEntry.secondaryText.isEnabled = false
            secondEntry.setText(entries.get(1))
            secondEntry.primaryText.setText("2.")
        }
        if (entries.size > 2 && entries.get(2).length > 0) {
            val text = entries.get(2)
            val thirdEntry = binding.thirdEntry
            thirdEntry.setText(text)
            thirdEntry.secondaryText.isEnabled = false
            thirdEntry.primaryText.setText("3.")
        }
        gratitude.isFavorite()
        // The heart icon is chosen solely by whether favoriteIds contains the bound gratitude's
        // id.
        val contains = this.favoriteIds.contains(id)
        val heartIcon = binding.heartIcon
        if (contains) {
            heartIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.ic_heart_red_24dp
                )
            )
        } else {
            heartIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.ic_heart_border_black_24dp
                )
            )
        }
        // Heart clicks go to a CallbackAction given this adapter, the bound id and the binding.
        RxView.clicks(heartIcon).subscribe(SubscribeAction(CallbackAction(this, id, binding), 23))
    }

     override fun onCreateViewHolder(
         viewGroup: ViewGroup,
         i: Int
     ): RecyclerView.ViewHolder {
         // View type 1 builds a feed row; any other type builds the loader row.
         if (i == 1) {
             val binding = DataBindingUtil.bind<RowExploreBinding>(
                 LayoutInflater.from(viewGroup.getContext())
                     .inflate(R.layout.row_explore, viewGroup, false)
             )!!
             // Each click stream stops when the RecyclerView detaches; the kind passed to
             // ExploreClickAction picks the subject, and 1 gives itemClicks.
             val rootClicks = RxView.clicks(binding.root)
             val rowClicks =
                 rootClicks.takeUntil(RxView.detaches(viewGroup)).map(ExploreBindingMapper(ActionDispatcher(binding, 14), 1))
             rowClicks.subscribe(SubscribeAction(ExploreClickAction(this, 1), 25))
             // Share icon clicks use kind 2, which ExploreClickAction handles in its fallback
             // branch and publishes on favoriteClicks.
             val shareClicks =
                 RxView.clicks(binding.shareIcon).takeUntil(RxView.detaches(viewGroup))
                     .map<Any>(ExploreBindingMapper(ActionDispatcher(binding, 14), 2))
             shareClicks.subscribe(SubscribeAction(ExploreClickAction(this, 2), 22))
             // Options icon clicks use kind 0 and publish on optionsClicks after recording the
             // row's position.
             val optionsIconClicks =
                 RxView.clicks(binding.optionsIcon).takeUntil(RxView.detaches(viewGroup))
                     .map<Any>(ExploreBindingMapper(ActionDispatcher(binding, 14), 0))
             optionsIconClicks.subscribe(SubscribeAction(ExploreClickAction(this, 0), 24))
             return ExploreViewHolder(binding)
         }
         val progressBar = DataBindingUtil.bind<RowListLoaderBinding>(
             LayoutInflater.from(viewGroup.getContext())
                 .inflate(R.layout.row_list_loader, viewGroup, false)
         )
         return LoadingViewHolder(progressBar!!.root)
     }
}
