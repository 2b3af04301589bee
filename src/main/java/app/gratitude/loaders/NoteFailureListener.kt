/*
 * Handles a failed note write by logging it and handing input back to the presenter.
 */
package app.gratitude.loaders

import com.google.android.gms.tasks.OnFailureListener
import logging.Logger

/** A note that could not be written: the note bar takes input again, so it can be sent once more. */
class NoteFailureListener(val presenter: CommunityNotePresenter) : OnFailureListener {
    override fun onFailure(e: Exception) {
        // If e.message is null, string concatenation logs the word null.
        Logger.log("pushNote failed: " + e.message)
        presenter.setInputEnabled(true)
    }
}
