// Stand-in for the Facebook SDK's Validate checks. The stand-in SDK needs no initialisation.
package validation

object Validators {
    fun ensureSdkInitialized() {}

    fun sdkInitialized() {}

    fun notNull(arg: Any?, name: String) {
        if (arg == null) throw NullPointerException("Argument '$name' cannot be null")
    }
}
