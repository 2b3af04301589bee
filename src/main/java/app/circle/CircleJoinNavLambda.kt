/*
 * Navigation callback whose behaviour is chosen by kind. Kind 0 navigates the fragment up. Any
 * other kind first hides the soft keyboard using the activity's content view. It then rebuilds
 * main_graph with a new start destination: the home screen normally, or the create-gratitude
 * screen when the fragment came from signup. Finally it navigates there with slide animations.
 * Whatever the branch returns is mapped to Unit by the trailing let.
 */
package app.circle

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import app.ui.navigateUp2
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.fragments.circle.CircleJoinFragment

internal class CircleJoinNavLambda(
    private val owner: CircleJoinController,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?) = when (kind) {
        0 -> (owner.fragment as Fragment).navigateUp2()
        else -> {
            // hide the keyboard before leaving the screen
            val activity = owner.activity
            // The !! throws if the activity has no content view attached yet.
            val view = activity.findViewById<View>(android.R.id.content)!!
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                view.windowToken,
                0
            )
            val fragment = owner.fragment
            // The cast throws ClassCastException if this lambda serves any fragment other than
            // CircleJoinFragment.
            fragment as CircleJoinFragment
            fragment.baseActivity.navHostFragment!!.apply {
                var id = R.id.homeFragment
                if (fragment.isFromSignup) {
                    id = R.id.createGratitudeFragment
                }
                // Assigning a freshly inflated graph to the controller resets its back stack onto
                // the chosen start destination.
                val graph = navController.navInflater.inflate(R.navigation.main_graph)
                graph.setStartDestination(id)
                navController.graph = graph
                // popUpTo the same id, inclusive, replaces the instance the graph reset created
                // with one shown through the slide animations.
                navController.navigate(
                    id,
                    null,
                    NavOptions.Builder()
                        .setEnterAnim(R.anim.slide_in_right)
                        .setExitAnim(R.anim.slide_out_left)
                        .setPopUpTo(id, true)
                        .build()
                )
            }
        }
    }.let { Unit }
}
