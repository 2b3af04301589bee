/*
 * Navigation action to the circle name screen. Each read of arguments builds a new Bundle with
 * circle_option and is_from_signup, the keys CircleNameFragmentArgs.fromBundle requires, so
 * renaming either key breaks that parse.
 */
package app.ui.handlers

import android.os.Bundle
import androidx.navigation.NavDirections
import com.daltania.gratitudeplus.R

data class ActionCreateCircleFragmentToCircleNameFragment(
    val circleOption: String,
    val isFromSignup: Boolean
) : NavDirections {
    override val actionId = R.id.action_createCircleFragment_to_circleNameFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("circle_option", this.circleOption)
            result.putBoolean("is_from_signup", this.isFromSignup)
            return result
        }
}
