/*
 * Serves the home screen's callbacks, with an integer code choosing the role of each instance.
 * Codes 0 and 1, and any code above 5, navigate straight to fixed destinations. Code 2 fills the
 * circle list, and codes 3 to 5 switch the section shown in the home container. The section
 * switches read the current child through HomeController.findPrimaryFragment and pick the
 * navigation action that leads away from it. When the child is already the target, or is none of
 * the listed types, only currentSection changes, plus the live data and refresh state in
 * openCircle.
 */
package app.gratitude.loaders

import androidx.fragment.app.Fragment
import app.binding.FragmentHomeBinding
import app.util.CircleNameFormatter
import app.ui.navigateToDestination
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.fragments.CommunityFragment
import com.daltania.gratitudeplus.fragments.HomeFragment
import com.daltania.gratitudeplus.fragments.JournalFragment
import com.daltania.gratitudeplus.fragments.circle.CircleFragment
import com.daltania.gratitudeplus.models.Circle

class HomeActionHandler(
  private val controller: HomeController,
  private val action: Int
) : (Any?) -> Unit {

  override fun invoke(value: Any?) {
    // The action code selects which home screen callback this handler serves
    when (action) {
      0 -> (controller.fragment as Fragment).navigateToDestination(R.id.action_homeFragment_to_createGratitudeFragment)
      1 -> (controller.fragment as Fragment).navigateToDestination(R.id.action_homeFragment_to_notesFragment)
      2 -> showCircles(value as List<Circle>)
      3 -> openCircle(value as Circle)
      4 -> openJournal()
      5 -> openCommunity()
      else -> (controller.fragment as Fragment).navigateToDestination(R.id.action_homeFragment_to_circleGraph)
    }
  }

  /**
   * Names are reformatted on copies, so the incoming circles keep their original names.
   */
  private fun showCircles(circles: List<Circle>) {
    val cleanedCircles = circles.map { circle ->
      circle.copy(circleName = CircleNameFormatter.format(circle.circleName))
    }
    val adapter = controller.gratitudeAdapter
    adapter.circles = ArrayList(cleanedCircles)
    val size = cleanedCircles.size
    // The adapter shows three rows beyond the circles, with the add button on the last row; with 4
    // circles, count is 7 and addButtonIndex is 6.
    adapter.count = size + 3
    adapter.addButtonIndex = size + 2
    adapter.notifyDataSetChanged()
    (controller.binding as FragmentHomeBinding).footer.recyclerView.adapter = adapter

    val homeFragment = controller.fragment as HomeFragment
    // Adapter events are routed back to this class: add events open a circle, clicks open the
    // journal, long clicks open the community, and selections reach the else branch. Observing
    // with the view lifecycle owner stops delivery once the view is destroyed.
    adapter.addSubject.observe(homeFragment.viewLifecycleOwner, HomeActionHandler(controller, 3))
    adapter.clickSubject.observe(homeFragment.viewLifecycleOwner, HomeActionHandler(controller, 4))
    adapter.longClickSubject.observe(homeFragment.viewLifecycleOwner, HomeActionHandler(controller, 5))
    adapter.selectSubject.observe(homeFragment.viewLifecycleOwner, HomeActionHandler(controller, 6))
  }

  private fun openCircle(circle: Circle) {
    controller.currentSection = HomeSection.CIRCLE
    (controller.fragment as HomeFragment).liveData.value = circle
    controller.setRefreshEnabled(true)
    val current = controller.findPrimaryFragment()
    if (current is JournalFragment) {
      controller.setRefreshEnabled(true)
      current.navigateToDestination(R.id.action_journalFragment_to_circleFragment)
    } else if (current is CommunityFragment) {
      controller.setRefreshEnabled(true)
      current.navigateToDestination(R.id.action_communityFragment_to_circleFragment)
    }
  }

  /**
   * Refresh is turned off only when moving to the journal; moving to a circle or to the community
   * turns it on.
   */
  private fun openJournal() {
    controller.currentSection = HomeSection.JOURNAL
    val current = controller.findPrimaryFragment()
    if (current is CircleFragment) {
      controller.setRefreshEnabled(false)
      current.navigateToDestination(R.id.action_circleFragment_to_journalFragment)
    } else if (current is CommunityFragment) {
      controller.setRefreshEnabled(false)
      current.navigateToDestination(R.id.action_communityFragment_to_journalFragment)
    }
  }

  private fun openCommunity() {
    controller.currentSection = HomeSection.COMMUNITY
    val current = controller.findPrimaryFragment()
    if (current is CircleFragment) {
      controller.setRefreshEnabled(true)
      current.navigateToDestination(R.id.action_circleFragment_to_communityFragment)
    } else if (current is JournalFragment) {
      controller.setRefreshEnabled(true)
      current.navigateToDestination(R.id.action_journalFragment_to_communityFragment)
    }
  }
}
