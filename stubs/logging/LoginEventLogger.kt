// Stand-in for the Facebook SDK's LoginLogger.newAuthorizationLoggingBundle.
package logging

import android.os.Bundle

object LoginEventLogger {
    fun newBundle(authId: String): Bundle = Bundle().apply { putString("0_auth_logger_id", authId) }
}
