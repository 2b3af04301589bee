/*
 * Handles back presses for several screens in one callback class, enabled from the start; kind
 * picks the screen type that value is cast to. Kinds 0 and 3 finish the host activity, 1 defers to
 * the activity's own handling, 2 walks the main navigation graph, and 4 and the rest step a pager
 * back before letting the press go.
 */
package app.ui.handlers

import androidx.activity.OnBackPressedCallback
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.app.MainActivity
import com.daltania.gratitudeplus.fragments.CommunityFragment
import com.daltania.gratitudeplus.fragments.GettingStartedFragment
import com.daltania.gratitudeplus.fragments.MainFragment
import com.daltania.gratitudeplus.fragments.circle.CircleFragment
import com.daltania.gratitudeplus.fragments.gratitude.CreateGratitudeFragment

class BackPressHandler(public val value: Any, public val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (kind) {
            0 -> (value as CircleFragment).requireActivity().finish()
            1 -> (value as CreateGratitudeFragment).baseActivity.handleBackPressed()
            2 -> (value as MainActivity).apply {
      val currentDestination = navController.currentDestination
      val id = currentDestination?.id
      // A null destination gives a null id and so takes the pass-on path below.
      if (id != R.id.homeFragment) {
        if (id == R.id.affirmationsFragment || id == R.id.profileFragment) {
          selectedNavItem = R.id.navigation_home
          navController.popBackStack(R.id.homeFragment, false)
        } else {
          // Disabled first so the dispatcher skips this callback and the press reaches the next
          // one or the default behavior, then enabled again for later presses.
          this@BackPressHandler.isEnabled = false
          onBackPressedDispatcher.onBackPressed()
          this@BackPressHandler.isEnabled = true
        }
        return
      }
      finish()
    }
            3 -> (value as CommunityFragment).requireActivity().finish()
            4 -> (value as GettingStartedFragment).apply {
      val viewDataBinding = viewDataBinding
      val currentItem = viewDataBinding.pager.currentItem
      // On the first page the callback turns itself off without turning back on, so later presses
      // go straight to the activity.
      if (currentItem != 0) {
        (viewDataBinding).pager.currentItem = currentItem - 1
      } else {
        this@BackPressHandler.isEnabled = false
        activity?.onBackPressed()
      }
    }
            else -> (value as MainFragment).apply {
      val viewDataBinding = viewDataBinding
      // From any later page the press jumps straight to page 0.
      if (viewDataBinding.pager.currentItem != 0) {
        (viewDataBinding).pager.currentItem = 0
      } else {
        this@BackPressHandler.isEnabled = false
        activity?.onBackPressed()
      }
    }
        }
    }
}
