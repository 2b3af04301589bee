/*
 * Keeps the home screen's shared state for the action handlers: the session, the circle list
 * adapter and the section now shown. It toggles pull-to-refresh on the binding and finds the child
 * fragment that is currently primary inside the home container.
 */
package app.gratitude.loaders

import androidx.fragment.app.Fragment
import app.adapters.CircleListAdapter
import app.binding.FragmentHomeBinding
import app.ui.UserSession
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.fragments.CommunityFragment
import com.daltania.gratitudeplus.fragments.HomeFragment
import com.daltania.gratitudeplus.fragments.JournalFragment
import com.daltania.gratitudeplus.fragments.circle.CircleFragment
import app.base.BaseActivity

class HomeController(
  activity: BaseActivity,
  fragment: HomeFragment
) : FragmentBase(activity, fragment) {

  lateinit var userSession: UserSession
  val gratitudeAdapter = CircleListAdapter()
  var currentSection = HomeSection.JOURNAL

  init {
    JournalFragment()
    CommunityFragment()
    CircleFragment()
  }

  /**
   * Requires the binding to be a FragmentHomeBinding, or the cast throws.
   */
  fun setRefreshEnabled(refreshEnabled: Boolean) {
    (binding as FragmentHomeBinding).swipeRefreshLayout.isEnabled = refreshEnabled
  }

  /**
   * Returns null when the container holds no fragment or its manager has no primary navigation
   * fragment.
   */
  fun findPrimaryFragment(): Fragment? {
    val homeContainer = (fragment as HomeFragment).childFragmentManager.findFragmentById(R.id.home_container)
    return homeContainer?.let { it.childFragmentManager.getPrimaryNavigationFragment() }
  }
}
