/*
 * Runs one of three click actions picked by kind, with the untyped fields cast to what that kind
 * needs. Kind 0 opens the share screen with the data and target text joined. Kind 1 marks an
 * explore row as a favourite, turns its heart red and emits the row's gratitude on entryClicks.
 * Any other kind toggles a circle's selection in a ShareCirclesAdapter. The secondary constructor
 * always builds kind 1, and a field of the wrong type throws ClassCastException.
 */
package affirmations

import androidx.databinding.BaseObservable
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.adapters.ExploreAdapter
import app.adapters.DataBindingViewHolder
import app.adapters.ShareCirclesAdapter
import app.binding.RowExploreBinding
import app.binding.RowShareGratitudeBinding
import app.directions.affirmations.ActionAffirmationsToShareContent
import app.ui.navigateWithDirections
import com.daltania.gratitudeplus.R
import timber.log.Timber

class CallbackAction(
    private val data: Any?, private val target: Any?,
    private val binding: BaseObservable?,
    private val kind: Int
) : (Any?) -> Unit {

    constructor(adapter: ExploreAdapter, affirmation: String?, binding: RowExploreBinding) :
            this(affirmation, adapter, binding, 1)

    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {

                // The texts are joined by a blank line, so "A" and "B" become "A\n\nB".
                val combined =
                    (data as String) + "\n\n" + (target as String)
                ((binding as AffirmationsPresenter).fragment as Fragment).navigateWithDirections(
                    ActionAffirmationsToShareContent(combined)
                )
            }
            1 -> {
                val affirmation = data as String
                val adapter = target as ExploreAdapter
                adapter.favoriteIds.add(affirmation)
                val b = binding as RowExploreBinding
                b.heartIcon
                    .setImageDrawable(
                        ContextCompat.getDrawable(b.root.context, R.drawable.ic_heart_red_24dp)
                    )
                // Emits only after the favourite is recorded and the heart icon updated.
                adapter.entryClicks.onNext(b.gratitude)
            }
            else -> {
                // The position is read when the click happens, so it matches the row's current
                // place in the adapter.
                val position = (target as DataBindingViewHolder).bindingAdapterPosition
                Timber.d("position: " + position)
                val adapter = data as ShareCirclesAdapter
                // A selected circle is unchecked and removed, and an unselected one is checked and
                // added, so two clicks on a row leave it as it was.
                if (adapter.selectedCircles.contains(adapter.circles[position])) (binding as RowShareGratitudeBinding).checkBox.setButtonDrawable(
                    R.drawable.ic_unchecked_round
                ).also { adapter.selectedCircles.remove(adapter.circles[position]) }
                else (binding as RowShareGratitudeBinding).checkBox.setButtonDrawable(R.drawable.ic_checked_round)
                    .also { adapter.selectedCircles.add(adapter.circles[position]) }
            }
        }
    }
}
