/*
 * Sends a password reset to the address from the dialog and shows the outcome as a snackbar.
 */
package viewmodel

import app.gratitude.loaders.LoginPresenter
import com.google.android.material.snackbar.Snackbar
import com.daltania.gratitudeplus.R

/**
 * Kind 0: the forgot-password dialog's answer, the e-mail address typed into it. A password-reset
 * request goes to that address; the log-in screen shows the outcome.
 */
class DialogAction(val presenter: LoginPresenter, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // p1 must be a String, or the cast throws ClassCastException. Both listeners are bound to
        // presenter.activity, so Play services removes them when that activity stops. A null
        // failure message shows an empty snackbar.
        presenter.auth.sendPasswordResetEmail(p1 as String)
            .addOnSuccessListener(presenter.activity) { presenter.showSnackbar(R.string.forgot_sent) }
            .addOnFailureListener(presenter.activity) { Snackbar.make(presenter.getBinding().root, it.message.orEmpty(), Snackbar.LENGTH_SHORT).show() }
    }
}
