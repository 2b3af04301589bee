/*
 * Navigation action to the invite-sharing screen. Each read of arguments builds a new Bundle
 * holding circle under the key circle and isFromSignup under is_from_signup.
 */
package app.ui.handlers

import android.os.Bundle
import androidx.navigation.NavDirections
import com.daltania.gratitudeplus.R

data class ActionCircleNameFragmentToShareCircleInviteFragment(
    val circle: String,
    val isFromSignup: Boolean
) : NavDirections {
    override val actionId = R.id.action_circleNameFragment_to_shareCircleInviteFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("circle", this.circle)
            result.putBoolean("is_from_signup", this.isFromSignup)
            return result
        }
}
