/*
 * Rebuilds the circle name screen's arguments from a Bundle. Both the signup flag and a non-null
 * circle option are required, and a missing value throws IllegalArgumentException naming it.
 */
package app.ui.handlers

import android.os.Bundle
import androidx.navigation.NavArgs

data class CircleNameFragmentArgs(
    val isFromSignup: Boolean,
    val circleOption: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CircleNameFragmentArgs {
            bundle.classLoader = CircleNameFragmentArgs::class.java.classLoader
            // The flag is checked first, so a bundle lacking both keys reports is_from_signup. A
            // circle_option key that is present but null gets its own message.
            if (bundle.containsKey("is_from_signup")) {
                val isFromSignup = bundle.getBoolean("is_from_signup")
                if (bundle.containsKey("circle_option")) {
                    val circleOption = bundle.getString("circle_option")
                    if (circleOption != null) {
                        return CircleNameFragmentArgs(isFromSignup, circleOption)
                    }
                    throw IllegalArgumentException("Argument \"circle_option\" is marked as non-null but was passed a null value.")
                }
                throw IllegalArgumentException("Required argument \"circle_option\" is missing and does not have an android:defaultValue")
            }
            throw IllegalArgumentException("Required argument \"is_from_signup\" is missing and does not have an android:defaultValue")
        }
    }
}
