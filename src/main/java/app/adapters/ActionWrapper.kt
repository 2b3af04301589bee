/*
 * Adapts one target object to two callback interfaces. As an Rx Action1 it hands each value to an
 * ActionDispatcher, and as a bottom-navigation listener it drives MainActivity's NavController so
 * that the chosen tab becomes the top destination with home beneath it.
 */
package app.adapters

import android.view.MenuItem
import app.ui.handlers.ActionDispatcher
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.app.MainActivity
import com.google.android.material.navigation.NavigationBarView
import rx.functions.Action1

/**
 * One object serves several listener interfaces; kind decides which type target is cast to.
 */
class ActionWrapper(val target: Any, val kind: Int) : Action1<Any?>, NavigationBarView.OnItemSelectedListener {

    /**
     * target must be an ActionDispatcher here, and any other type throws ClassCastException.
     */
    override fun call(value: Any?) {
        (target as ActionDispatcher).invoke(value)
    }

    /**
     * Kind 10, the bottom navigation of MainActivity: each tab is the home, affirmations or profile
     * destination, opened above home so that back returns there.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val activity = target as MainActivity
        val destination = when (item.itemId) {
            R.id.navigation_affirmations -> R.id.affirmationsFragment
            R.id.navigation_profile -> R.id.profileFragment
            else -> R.id.homeFragment
        }
        val navController = activity.navController
        val current = navController.currentDestination?.id
        // Example: from profile, choosing affirmations pops back to home and then opens
        // affirmations, while choosing home from profile only pops; reselecting the current tab
        // changes nothing.
        if (current != destination) {
            // Over the pager shell no home entry is on the back stack yet, so home is opened first;
            // from home itself nothing is popped and home stays on the stack once.
            if (current != R.id.homeFragment && !navController.popBackStack(R.id.homeFragment, false)) navController.navigate(R.id.homeFragment)
            if (destination != R.id.homeFragment) {
                navController.navigate(destination)
            }
        }
        // The item is recorded even when its tab was already current, and returning true tells
        // NavigationBarView to show the item as selected.
        activity.selectedNavItem = item.itemId
        return true
    }
}
