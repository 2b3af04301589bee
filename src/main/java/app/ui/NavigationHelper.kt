package app.ui

import androidx.fragment.app.Fragment

object NavigationHelper {
    @JvmStatic
    fun navigate(fragment: Fragment, id: Int) = fragment.navigateToDestination(id)

    @JvmStatic
    fun navigateUp(fragment: Fragment) = fragment.navigateUp2()
}
