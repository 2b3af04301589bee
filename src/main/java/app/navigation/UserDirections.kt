/*
 * NavDirections for the profile-to-details action. Each read of arguments builds a new Bundle
 * holding the string under the key user. Equality compares only user.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.daltania.gratitudeplus.R

/** Profile to its details screen, the user as JSON. */
data class UserDirections(val user: String) : NavDirections {
    override val actionId = R.id.action_profileFragment_to_profileDetailsFragment

    override val arguments: Bundle
        get() = Bundle().apply { putString("user", user) }
}
