// Stand-ins for the Facebook SDK's FacebookSdk settings, FacebookException, FeatureManager and
// the current-token check.
package sdk

import android.content.Context
import app.sync.AccessTokenManager

object SdkSettings {
    const val applicationId = "0"

    /** The real SDK is handed the application at start-up; this stand-in asks the platform. */
    @JvmStatic
    val applicationContext: Context
        get() = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
}

open class SdkException(message: String?) : RuntimeException(message)

object FeatureManager {
    fun isLoggingEnabled() = false
}

object TokenStore {
    fun isCurrentTokenActive() = AccessTokenManager.getInstance().currentToken != null
}
