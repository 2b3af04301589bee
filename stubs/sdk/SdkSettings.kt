// Stand-ins for the Facebook SDK's FacebookSdk settings, FacebookException and FeatureManager.
package sdk

import android.content.Context

object SdkSettings {
    /**
     * Fixed here; FacebookSdk takes the app ID from the manifest or from setApplicationId.
     */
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
