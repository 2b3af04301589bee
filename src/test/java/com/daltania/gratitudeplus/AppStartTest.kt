/*
 * Robolectric tests of starting MainActivity. With no stored user it opens getting started, and
 * with one it opens home. The tests walk the bottom tabs, back presses, recreation and the
 * three-page pager shell, each one starting from freshProcess and waiting with settle.
 */
package com.daltania.gratitudeplus

import android.view.View
import android.preference.PreferenceManager
import com.daltania.gratitudeplus.AppTestSupport.destination
import com.daltania.gratitudeplus.AppTestSupport.launchMain
import com.daltania.gratitudeplus.AppTestSupport.settle
import app.adapters.MainTabsAdapter
import app.base.BaseFragment
import app.binding.FragmentMainBinding
import com.daltania.gratitudeplus.fragments.MainFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.daltania.gratitudeplus.app.MainActivity

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Before
    fun setUp() = AppTestSupport.freshProcess()

    @Test
    fun freshInstallOpensGettingStartedWithoutTheTabBar() {
        val activity = launchMain()

        assertEquals(R.id.gettingStartedFragment, destination(activity))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bottom_navigation).visibility)
        // The default passed is false, so the assert holds only if start-up stored true under that
        // key.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("SHOULD_SHOW_BACKUP_ALERT", false))
    }

    @Test
    fun storedUserOpensHomeAndTheTabsMoveBetweenScreens() {
        AppTestSupport.storeUser()
        val activity = launchMain()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        assertEquals(R.id.homeFragment, destination(activity))
        assertEquals(View.VISIBLE, tabs.visibility)

        // A back press followed by settle, so the navigation it starts has finished before the
        // next assert.
        fun back() = activity.onBackPressedDispatcher.onBackPressed().also { settle() }
        tabs.selectedItemId = R.id.navigation_affirmations
        settle()
        assertEquals(R.id.affirmationsFragment, destination(activity))
        // Switching tabs must not stack a second home entry: exactly one home destination stays on
        // the back stack.
        assertEquals(1, activity.navController.currentBackStack.value.count { it.destination.id == R.id.homeFragment })
        back()
        // Backing out of the affirmations tab must also move the tab bar's selection back to home.
        assertEquals(R.id.navigation_home, tabs.selectedItemId)

        tabs.selectedItemId = R.id.navigation_profile
        settle()
        assertEquals(R.id.profileFragment, destination(activity))
        (activity.findViewById<View>(R.id.daily_reminders_text).parent as View).performClick()
        settle()
        assertEquals(R.id.dailyRemindersFragment, destination(activity))
        // The first back goes from reminders to profile, and the second from profile to home, with
        // the home tab selected again.
        back()
        assertEquals(R.id.profileFragment, destination(activity))
        back()
        assertEquals(R.id.homeFragment, destination(activity))
        assertEquals(R.id.navigation_home, tabs.selectedItemId)
        assertFalse(activity.isFinishing)

        // No settle here: isFinishing must already hold right after the back press on home.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aRecreatedActivityKeepsItsScreen() {
        AppTestSupport.storeUser()
        // setup() drives create, start and resume, and recreate() then destroys and rebuilds the
        // activity, as a configuration change does.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        controller.recreate()
        settle()
        assertEquals(R.id.homeFragment, destination(controller.get()))
    }

    @Test
    fun pagerShellShowsTheThreeTabsAndBackReturnsToTheFirst() {
        AppTestSupport.storeUser()
        val activity = launchMain()
        // The shown home screen is the nav host's primary fragment, and its replaceFragment puts
        // the pager shell in.
        val home = activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment as BaseFragment<*, *>
        home.replaceFragment(MainFragment())
        settle()
        // single() fails unless exactly one MainFragment is attached.
        val shell = activity.navHostFragment!!.childFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        val pager = (shell.viewDataBinding as FragmentMainBinding).pager
        val adapter = pager.adapter as MainTabsAdapter
        assertEquals(3, adapter.count)

        pager.currentItem = 2
        settle()
        // Page 2 must reach adapter.position, which PageChangeListener.onPageSelected writes.
        assertEquals(2, adapter.position)

        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        // Back on a later page must return the pager to page 0, not leave the screen.
        assertEquals(0, pager.currentItem)
    }
}
