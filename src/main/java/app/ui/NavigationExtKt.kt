/*
 * Wraps NavController calls on a Fragment so that navigation failures do not propagate. Each
 * helper catches IllegalArgumentException and IllegalStateException and drops them; NavController
 * raises these, for example, for an unknown destination or a fragment outside a NavHostFragment.
 * The NavigationExtKt object exposes the same helpers as static methods that take Any and cast it
 * to Fragment.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment

fun Fragment.navigateToDestination(id: Int) {

    try {
        NavHostFragment.findNavController(this).navigate(id)
    } catch (e: IllegalArgumentException) {
        e.message
    } catch (e: IllegalStateException) {
        e.message
    }
}

fun Fragment.navigateWithDirections(directions: NavDirections) {

    try {
        NavHostFragment.findNavController(this).navigate(directions);
    } catch (e: IllegalArgumentException) {
        e.message
    } catch (e: IllegalStateException) {
        e.message
    }
}

/**
 * Returns navigateUp's result, or false when either exception was caught.
 */
fun Fragment.navigateUp2(): Boolean {

    try {
        return NavHostFragment.findNavController(this).navigateUp()
    } catch (e: IllegalArgumentException) {
        e.message
    } catch (e: IllegalStateException) {
        e.message
    }
    return false
}

/**
 * The same calls under the names the binding classes use (NavigationExtKt.navigateUp(fragment), ...).
 * They pass a Fragment or a presenter's FragmentHost, which is always a Fragment.
 */
object NavigationExtKt {
    /**
     * A non-Fragment argument throws ClassCastException here, outside the try blocks.
     */
    @JvmStatic fun navigateUp(fragment: Any) = (fragment as Fragment).navigateUp2()
    @JvmStatic fun navigate(fragment: Any, id: Int) = (fragment as Fragment).navigateToDestination(id)
    @JvmStatic fun navigateTo(fragment: Any, id: Int) = (fragment as Fragment).navigateToDestination(id)
    @JvmStatic fun navigateWithDirections(fragment: Any, directions: NavDirections) =
        (fragment as Fragment).navigateWithDirections(directions)
}
