// Stand-in for the Facebook SDK's Validate (notNull, sdkInitialized), as the ProfileManager part of
// app/sync/UserProfileSync.kt calls it. The stand-in SDK needs no initializing.
package app.check

object Checks {
    fun notNull(value: Any?, name: String) {
        if (value == null) throw NullPointerException("Argument '$name' cannot be null")
    }

    fun ensureSdkInitialized() {}
}
