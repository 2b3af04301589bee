/*
 * Shows a fixed list of suggested affirmation texts, one per row, and publishes the text of a
 * tapped row's button through suggestionClicks. getItemCount and onBindViewHolder both read the
 * suggestions list, so rows match its entries one to one and in the same order. onCreateViewHolder
 * wires each row's click stream once, and binding a recycled row only swaps its text.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.RowAffirmationSuggestionBinding
import com.jakewharton.rxbinding.view.RxView
import com.daltania.gratitudeplus.R
import rx.subjects.PublishSubject

class AffirmationSuggestionsAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The list never changes, so this is always its 20 entries.
     */
    override fun getItemCount(): Int {
        return suggestions.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_affirmation_suggestion, parent, false)
        // bind returns null for a layout that is not a data-binding layout, and the !! then
        // throws.
        val binding: RowAffirmationSuggestionBinding = DataBindingUtil.bind(itemView)!!
        // Emits the row's current text, which onBindViewHolder sets, so a recycled row reports
        // the suggestion it is showing now. The subscription ends when the RecyclerView detaches.
        RxView.clicks(binding.button)
                .takeUntil(RxView.detaches(parent))
                .map{binding.text}
                .subscribe { suggestionClicks.onNext(it) }
        return SuggestionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns a SuggestionViewHolder.
        val suggestionHolder = holder as SuggestionViewHolder
        (suggestionHolder.binding as RowAffirmationSuggestionBinding).setText(suggestions.get(position))
    }

    /**
     * Row order follows this list exactly; position 0 shows the first sentence.
     */
    val suggestions = listOf(
            "I am the architect of my life; I build its foundation and choose its contents.",
            "My body is healthy; my mind is brilliant; my soul is tranquil.",
            "I am becoming closer to my true self every day.",
            "I accept myself and know that I am worthy of great things in life.",
            "Today, I am brimming with energy and overflowing with joy.",
            "I am superior to negative thoughts and low actions.",
            "Every day I am getting healthier and stronger.",
            "I allow myself to give and receive love.",
            "I can do this!",
            "I have been given endless talents which I begin to utilize today.",
            "I give myself permission to heal.",
            "I choose only to surround myself with supportive and good people.",
            "I forgive those who have harmed me in my past and peacefully detach from them.",
            "A river of compassion washes away my anger and replaces it with love.",
            "I trust myself to make the right decision.",
            "My capability and potential are endless.",
            "I possess the qualities needed to be extremely successful.",
            "I am guided in my every step by Spirit who leads me towards what I must know and do.",
            "I am letting go of all my worries and fears.",
            "My happiness comes from within me."
    )
    /**
     * A PublishSubject does not replay, so a subscriber only sees taps made after it subscribes;
     * each item is the row's text typed as Any.
     */
    val suggestionClicks = PublishSubject.create<Any>()

}
