/*
 * Navigation callback for the create-circle screen: mode 0 ignores the value and opens the join
 * screen, any other mode expects a CircleOption and opens the naming screen with its name; both
 * pass the presenter's isPublic flag.
 */
package app.circle

import androidx.fragment.app.Fragment
import app.ui.handlers.ActionCreateCircleFragmentToCircleNameFragment
import app.ui.handlers.ActionCreateCircleFragmentToCircleJoinFragment
import app.adapters.CircleOption
import app.ui.navigateWithDirections

class CircleOptionHandler(private val origin: CreateCirclePresenter, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (mode == 0) {
            (origin.fragment as Fragment).navigateWithDirections(
                ActionCreateCircleFragmentToCircleJoinFragment(
                    origin.isPublic
                )
            )
        } else {
            (origin.fragment as Fragment).navigateWithDirections(
                ActionCreateCircleFragmentToCircleNameFragment(
                    (value as CircleOption).name, origin.isPublic
                )
            )
        }
    }
}
