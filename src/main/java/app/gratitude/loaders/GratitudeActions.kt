/*
 * Handles every community feed event through one invoke, chosen by kind, and records the gratitude
 * first so later steps such as the options sheet or the note bar act on it. Kinds 21 and 25 can
 * open the note bar, whose layout listener is built lazily on the presenter and kept across
 * openings. Kind 22 opens a new options sheet whose choices come back as kind 25.
 */
package app.gratitude.loaders

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.binding.FragmentCommunityBinding
import app.sheets.FeedGratitudeOption
import app.sheets.DispatchingCallback
import app.sheets.ExploreFeedOptionsSheet
import app.storage.AppDatabaseProvider
import com.daltania.gratitudeplus.models.FavoriteGratitude
import com.daltania.gratitudeplus.models.Gratitude
import rx.Observable
import rx.schedulers.Schedulers

/**
 * The community feed's handlers, by kind: 21 a row tapped and 22 its options icon, 23 its share icon
 * and 24 its heart (the ExploreAdapter subjects, in that order), 25 a choice in the options sheet.
 * A row, a heart or "send note" acts on the gratitude it came with, kept as selectedGratitude.
 */
class GratitudeActions(val presenter: CommunityNotePresenter, val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            21 -> {
                presenter.selectedGratitude = value as Gratitude
                openNoteBar()
            }
            // Each tap makes a new sheet and a new subscription to its clickSubject; kind 25
            // handles the choice while selectedGratitude still holds this row.
            22 -> {
                presenter.selectedGratitude = value as Gratitude
                val sheet = ExploreFeedOptionsSheet()
                sheet.arguments = Bundle().apply { putParcelable(ExploreFeedOptionsSheet.ARG_GRATITUDE, value) }
                sheet.show((presenter.fragment as Fragment).childFragmentManager, "explore_feed_options")
                sheet.clickSubject.subscribe(DispatchingCallback(GratitudeActions(presenter, 25), 25))
            }
            23 -> {
                presenter.selectedGratitude = value as Gratitude
                presenter.showShareDialog()
            }
            24 -> {
                val gratitude = value as Gratitude
                presenter.selectedGratitude = gratitude
                // pushNote runs before the id check, so a gratitude without an id still gets the
                // note but is not stored as a favourite.
                presenter.pushNote(true)
                val id = gratitude.id ?: return
                val database = AppDatabaseProvider[presenter.fragment.context]!!
                // The insert runs on the io scheduler and is subscribed without callbacks, so
                // nothing on the main thread waits for it.
                Observable.fromCallable { database.favoriteGratitudeDao().insert(FavoriteGratitude(id)) }
                    .subscribeOn(Schedulers.io())
                    .subscribe()
            }
            else -> when (value as FeedGratitudeOption) {
                FeedGratitudeOption.SEND_NOTE -> openNoteBar()
                FeedGratitudeOption.SHARE -> presenter.showShareDialog()
                // No report is sent anywhere; the sheet only closes.
                FeedGratitudeOption.REPORT -> Unit
            }
        }
    }

    /**
     * Watches the keyboard and raises it on the note's text field; the bar shows when
     * the keyboard does.
     */
    private fun openNoteBar() {
        val binding = (presenter.binding as FragmentCommunityBinding).sendNoteInclude
        val rootView = presenter.activity.window.decorView.rootView
        // The listener is built once per presenter and reused on later openings.
        if (!presenter.isGlobalLayoutListenerInitialized) {
            presenter.globalLayoutListener = KeyboardVisibilityListener(presenter, rootView, binding)
        }
        // CommunityFragment.onPause takes the listener off; added again here, never twice.
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(presenter.globalLayoutListener)
        rootView.viewTreeObserver.addOnGlobalLayoutListener(presenter.globalLayoutListener)
        // post queues the runnable on the view's message queue, so it runs after this handler has
        // returned.
        binding.noteText.post(ActionRunnable(0, binding.noteText, presenter))
    }
}
