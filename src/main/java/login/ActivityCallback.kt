// Stands in for the Facebook SDK's LoginManager result callbacks: they hand the login activity's
// result to FacebookLoginManager, with (ActivityCallback) or without (LoginCallback) a listener.
package login

import android.content.Intent
import app.auth.FacebookLoginManager
import app.auth.NotesQueryListener
import results.ResultCallback

class ActivityCallback(val loginManager: FacebookLoginManager, val callback: NotesQueryListener?) : ResultCallback {
    override fun onActivityResult(resultCode: Int, data: Intent?): Boolean {
        loginManager.handleActivityResult(resultCode, data, callback)
        // Always reports the result as handled, whatever resultCode holds, a cancelled login too.
        return true
    }
}

class LoginCallback(val loginManager: FacebookLoginManager) : ResultCallback {
    override fun onActivityResult(resultCode: Int, data: Intent?): Boolean {
        // No listener is passed, and callback may also be null in ActivityCallback, so
        // handleActivityResult has to accept a null listener.
        loginManager.handleActivityResult(resultCode, data, null)
        // This path also reports every result as handled.
        return true
    }
}
