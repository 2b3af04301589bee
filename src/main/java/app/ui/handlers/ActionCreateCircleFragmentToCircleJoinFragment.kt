/*
 * Navigation action that carries a single flag to the join screen.
 */
package app.ui.handlers

import android.os.Bundle
import androidx.navigation.NavDirections
import com.daltania.gratitudeplus.R

/** Picking a circle kind to joining a circle by its code instead. */
data class ActionCreateCircleFragmentToCircleJoinFragment(val isFromSignup: Boolean) : NavDirections {
    override val actionId = R.id.action_createCircleFragment_to_circleJoinFragment

    /**
     * Builds a new Bundle on every read; the destination must read the flag under
     * "is_from_signup".
     */
    override val arguments: Bundle
        get() = Bundle().apply { putBoolean("is_from_signup", isFromSignup) }
}
