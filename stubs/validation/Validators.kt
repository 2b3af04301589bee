// Stand-in for the Facebook SDK's Validate checks (notNull, sdkInitialized), as the login code,
// the ProfileManager part of app/sync/UserProfileSync.kt and app/discovery/NsdHelper.java call them.
// The stand-in SDK needs no initialisation.
package validation

object Validators {
    /**
     * Does nothing; Validate.sdkInitialized throws when the SDK has not been initialised.
     */
    @JvmStatic
    fun sdkInitialized() {}

    @JvmStatic
    fun notNull(arg: Any?, name: String) {
        if (arg == null) throw NullPointerException("Argument '$name' cannot be null")
    }
}
