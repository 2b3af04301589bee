/*
 * A navigation action together with its argument bundle; each read of arguments builds a new
 * Bundle.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.daltania.gratitudeplus.R

/** Home's empty circle feed to inviting others to that circle (its JSON); back returns home. */
data class HomeToCircleInviteDirections(val circle: String) : NavDirections {
    override val actionId = R.id.action_homeFragment_to_circleInviteFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("circle", circle)
            // This flag is always true for this direction.
            putBoolean("from_circle_home", true)
        }
}
