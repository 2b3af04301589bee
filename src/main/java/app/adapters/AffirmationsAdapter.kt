/*
 * Lists Affirmation models and routes both row taps and options-button taps to affirmationClicks
 * through AffirmationClickHandler. affirmations must be assigned before rows can bind; until then
 * getItemCount reports zero, so RecyclerView never asks onBindViewHolder to read the unset list.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.AffirmationItemBindingBase
import logging.Logger
import com.jakewharton.rxbinding.view.RxView
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.models.Affirmation
import rx.subjects.PublishSubject

class AffirmationsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter never calls a notify method itself, so whoever assigns or changes this list must
     * notify it.
     */
    lateinit var affirmations: ArrayList<Affirmation>

    override fun getItemCount(): Int {
        Logger.log("Getting count:")
        return if (::affirmations.isInitialized) affirmations.size else 0
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val holder = viewHolder as AffirmationItemViewHolder
        val binding = holder.binding as AffirmationItemBindingBase
        binding.setAffirmation(affirmations[i])
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_affirmation, parent, false)
        val binding: AffirmationItemBindingBase = DataBindingUtil.bind(itemView)!!
        // Both subscriptions are made once per created row and end when the RecyclerView detaches.
        RxView.clicks(binding.root)
                .takeUntil(RxView.detaches(parent))
                .map { binding }
                .subscribe(AffirmationClickHandler(this, 0)::invoke)
        RxView.clicks(binding.optionsButton)
                .takeUntil(RxView.detaches(parent))
                .map { binding }
                .subscribe(AffirmationClickHandler(this, 1)::invoke)
        return AffirmationItemViewHolder(binding)
    }

    /**
     * Receives AffirmationPosition values, typed as Any, for both kinds of tap.
     */
    val affirmationClicks = PublishSubject.create<Any>()
}
