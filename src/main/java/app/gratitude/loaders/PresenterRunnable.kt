/*
 * A Runnable that starts a presenter's first load when it runs.
 */
package app.gratitude.loaders

import affirmations.AffirmationsPresenter

/**
 * Work posted to run after a screen is restored. Kind 1, the first load: the community feed's
 * newest page, or the user's stored affirmations, by the presenter given.
 */
class PresenterRunnable(val presenter: Any, val kind: Int) : Runnable {
    override fun run() {
        // Chooses the work by the presenter's runtime type, not by kind. Any presenter other than
        // a CommunityNotePresenter is cast to AffirmationsPresenter, so any other type throws
        // ClassCastException.
        when (presenter) {
            is CommunityNotePresenter -> presenter.loadNotes(true)
            else -> (presenter as AffirmationsPresenter).loadAffirmations()
        }
    }
}
