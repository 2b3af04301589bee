/*
 * Handles the share-invitation screen: mode 0 relabels the toolbar and opens the system share
 * chooser with an invitation text built from the circle's name and code, and any other mode leaves
 * the screen. Leaving goes back one step when the screen was opened from circle home; otherwise it
 * rebuilds the main graph rooted at home.
 */
package app.circle

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import app.binding.FragmentShareCircleInvitationBinding
import circlepresenters.ShareCirclePresenter
import app.ui.navigateUp2
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.fragments.circle.ShareCircleInvitationFragment
import logging.Logger

class ShareInvitationHandler(private val presenter: ShareCirclePresenter, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (mode == 0) {
            (presenter.getBinding() as FragmentShareCircleInvitationBinding).toolbarTitle.text = presenter.getStringResource(R.string.done)

            val circle = presenter.circle
            Logger.log("circle.circleCode: " + circle.circleCode)

            // A null circleCode is written as an empty string inside the parentheses.
            val sharingText = "Hey, want to see what I'm grateful for today? Join my private " + circle
                .circleName + " Circle on Gratitude Plus (or enter code: " + (circle
                .circleCode ?: "") + ").\" Download the app here: https://app.example/download"

            Logger.log("sharingText: $sharingText")
            val sharingIntent = Intent()
            sharingIntent.setAction(Intent.ACTION_SEND)
            sharingIntent.putExtra(Intent.EXTRA_TEXT, sharingText)
            sharingIntent.setType("text/plain")

            // With a null title the chooser shows its default title.
            val chooser = Intent.createChooser(sharingIntent, null)
            (presenter.fragment as ShareCircleInvitationFragment).startActivity(chooser)
        } else {
            if (presenter.fromCircleHome) {
                (presenter.fragment as Fragment).navigateUp2()
            } else {
                val navHostFragment = (presenter.fragment as ShareCircleInvitationFragment).baseActivity.navHostFragment!!
                val navController = navHostFragment.navController
                // Setting a graph that starts at home replaces the back stack, and popUpTo home
                // inclusive then leaves a single home entry shown with the slide animation.
                val navGraph = navController.navInflater.inflate(R.navigation.main_graph)
                navGraph.setStartDestination(R.id.homeFragment)
                navController.graph = navGraph
                val navOptions = NavOptions.Builder()
                    .setEnterAnim(R.anim.slide_in_right)
                    .setExitAnim(R.anim.slide_out_left)
                    .setPopUpTo(R.id.homeFragment, true)
                    .build()
                navController.navigate(R.id.homeFragment, null, navOptions)
            }
        }
    }
}
