package viewmodel

import app.gratitude.loaders.LoginActions
import log.Logger2

/**
 * Kind 0: the forgot-password dialog's answer, the e-mail address typed into it. The code sends
 * no reset request, so the address is only logged.
 */
class DialogAction(val presenter: LoginActions, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        Logger2.log("Password reset asked for: %s", p1)
    }
}
