// Stand-in for the Facebook SDK's LoginLogger holder. No logger exists here, so login start and
// completion events are not logged.
package login

import android.content.Context

object LoginLoggerProvider {
    class LoginLogger(val facebookVersion: Any?, val eventsLogger: Any?)

    fun getLogger(context: Context?): LoginLogger? = null
}
