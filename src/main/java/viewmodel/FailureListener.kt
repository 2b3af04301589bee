/*
 * Logs only the exception's message at debug level; a null message is formatted by %s as the text
 * null.
 */
package viewmodel

import com.google.android.gms.tasks.OnFailureListener
import logging.Logger

/** Kind 0: logs a failed e-mail sign-in; the completion listener shows the message. */
class FailureListener(val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Logger.log("Sign-in failed: %s", e.message)
    }
}
