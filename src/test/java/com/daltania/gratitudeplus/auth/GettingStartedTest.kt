/*
 * Walks the first three getting-started pages inside GettingStartedFragment's pager. tap clicks a
 * view on a page fragment and checks that page two's selectedOptions has not changed yet after 150
 * ms of real time. It then waits with settle until the pager shows the expected page. Selection is
 * read from each option's background drawable: page two toggles many options, page three keeps
 * one.
 */
package com.daltania.gratitudeplus.auth

import android.view.View
import android.widget.TextView
import com.daltania.gratitudeplus.AppTestSupport
import com.daltania.gratitudeplus.AppTestSupport.settle
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.app.MainActivity
import com.daltania.gratitudeplus.fragments.GettingStartedFragment
import app.gratitude.loaders.GettingStartedPageTwoFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J5: the getting-started pages one to three (page four: FirstReminderTest). */
@RunWith(RobolectricTestRunner::class)
class GettingStartedTest {
    private lateinit var activity: MainActivity
    private lateinit var host: GettingStartedFragment
    private val pager get() = host.viewDataBinding.pager

    @Before
    fun start() {
        AppTestSupport.freshProcess()
        activity = AppTestSupport.launchMain()
        host = activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment as GettingStartedFragment
    }

    /**
     * The fragment list index is used as the page number; requireView throws if that page has no
     * view.
     */
    private fun view(page: Int, id: Int): TextView = host.childFragmentManager.fragments[page].requireView().findViewById(id)

    /**
     * Taps a view; taps are debounced (50 ms), then handled on the main thread: until its looper
     * runs, page two's choices have not changed.
     */
    private fun tap(page: Int, id: Int, thenPage: Int = pager.currentItem) {
        val pageTwo = host.childFragmentManager.fragments[1] as GettingStartedPageTwoFragment
        // toList copies the list, so the check below compares against the state before the click
        // and not the live list.
        val before = pageTwo.selectedOptions.toList()
        view(page, id).performClick()
        Thread.sleep(150)
        assertEquals(before, pageTwo.selectedOptions.toList())
        // thenPage defaults to the current page, so a tap that should not move the pager still
        // waits for its click to be handled.
        settle { pager.currentItem == thenPage }
    }

    /**
     * Compares the resource the background was created from with the selected option drawable.
     */
    private fun selected(v: View) = shadowOf(v.background).createdFromResId == R.drawable.bg_getting_started2_options_text_selected

    @Test
    fun walksPagesOneToFourAndBack() {
        assertEquals(R.id.gettingStartedFragment, AppTestSupport.destination(activity))
        assertEquals(0, pager.currentItem)
        // Get started moves from page one to page two, and each continue after picking an option
        // moves one page on.
        tap(0, R.id.get_started_button, thenPage = 1)
        tap(1, R.id.option2_text)
        tap(1, R.id.continue_button, thenPage = 2)
        tap(2, R.id.option5_text)
        tap(2, R.id.continue_button, thenPage = 3)
        // Back on page four goes to page three inside the pager and keeps the getting-started
        // destination.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(2, pager.currentItem)
        assertEquals(R.id.gettingStartedFragment, AppTestSupport.destination(activity))
    }

    @Test
    fun pageTwoTogglesManyOptions() {
        pager.currentItem = 1
        tap(1, R.id.option1_text)
        tap(1, R.id.option3_text)
        // Tapping option1 a second time removes it, leaving only option3, and option1's background
        // returns to unselected.
        tap(1, R.id.option1_text)
        val page = host.childFragmentManager.fragments[1] as GettingStartedPageTwoFragment
        assertEquals(listOf(view(1, R.id.option3_text).text.toString()), page.selectedOptions)
        assertEquals(listOf(false, true), listOf(R.id.option1_text, R.id.option3_text).map { selected(view(1, it)) })
        tap(1, R.id.skip_text, thenPage = 2)
    }

    @Test
    fun pageThreeKeepsOneOption() {
        pager.currentItem = 2
        tap(2, R.id.option2_text)
        // Choosing option6 after option2 clears option2: only the last choice stays selected.
        tap(2, R.id.option6_text)
        val ids = listOf(R.id.option1_text, R.id.option2_text, R.id.option3_text, R.id.option4_text, R.id.option5_text, R.id.option6_text)
        assertEquals(listOf(false, false, false, false, false, true), ids.map { selected(view(2, it)) })
        tap(2, R.id.skip_text, thenPage = 3)
    }
}
