/*
 * Handles clicks on the unlock-premium screen, picking the action by mode. The fragment holder
 * must be set before the first click, because both branches force-unwrap it and cast its fragment
 * to UnlockPremiumFragment.
 */
package app.binding

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.fragments.profile.UnlockPremiumFragment
import profile.ClickTargetHolder
import app.sheets.ViewAllPlansSheet
import app.ui.navigateToDestination
import app.ui.navigateUp2

class UnlockPremiumClickListener(val mode: Int) : View.OnClickListener {
    var fragment: ClickTargetHolder? = null

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val holder = fragment!!
                val target = holder.fragment
                // Mode 0 continues into the main graph when the screen was reached from signup,
                // and otherwise goes back to the previous screen.
                if ((target as UnlockPremiumFragment).isFromSignup) {
                    (target as Fragment).navigateToDestination(R.id.action_unlockPremiumFragment_to_main_graph)
                } else {
                    (target as Fragment).navigateUp2()
                }
            }
            else -> {
                val holder = fragment!!
                val sheet: DialogFragment = ViewAllPlansSheet()
                val premiumFragment: Fragment = holder.fragment as UnlockPremiumFragment
                // Any other mode opens the plans sheet, and does nothing when the fragment has no
                // fragment manager.
                if (premiumFragment.fragmentManager != null) {
                    sheet.show(premiumFragment.fragmentManager!!, "plan_options")
                }
            }
        }
    }
}
