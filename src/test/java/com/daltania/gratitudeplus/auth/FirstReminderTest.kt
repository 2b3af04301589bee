/*
 * Covers the last getting-started page, where the user sets the first daily reminder or skips it.
 * Setup launches a fresh MainActivity, moves the pager to index 3 and keeps that page fragment's
 * view. Results are read from the default preferences file and from WorkManager.
 */
package com.daltania.gratitudeplus.auth

import android.view.View
import android.widget.TimePicker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.daltania.gratitudeplus.AppTestSupport
import com.daltania.gratitudeplus.AppTestSupport.settle
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.app.MainActivity
import com.daltania.gratitudeplus.fragments.GettingStartedFragment
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** J6: getting-started page four sets the first daily reminder or skips it. */
@RunWith(RobolectricTestRunner::class)
class FirstReminderTest {
    private lateinit var activity: MainActivity
    private lateinit var page: View
    /**
     * Opens the package-name_preferences file directly, the file PreferenceManager uses for
     * default preferences.
     */
    private val prefs get() = AppTestSupport.app.getSharedPreferences(AppTestSupport.app.packageName + "_preferences", 0)

    @Before
    fun openPageFour() {
        AppTestSupport.freshProcess()
        activity = AppTestSupport.launchMain()
        val host = activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment as GettingStartedFragment
        host.viewDataBinding.pager.currentItem = 3
        page = host.childFragmentManager.fragments[3].requireView()
    }

    @Test
    fun setsTheFirstReminder() {
        // 20:05 is stored as the 12-hour text 08 : 05 PM, with spaces around the colon.
        page.findViewById<TimePicker>(R.id.time_picker).apply { hour = 20; minute = 5 }
        page.findViewById<View>(R.id.set_reminder_button).performClick()
        settle { AppTestSupport.destination(activity) == R.id.loginSignupFragment }
        assertEquals("08 : 05 PM", prefs.getString("GRATITUDE_REMINDER1", null))
        // The stored work id leads to the WorkManager record.
        val id = UUID.fromString(prefs.getString("GRATITUDE_REMINDER1_WORK_ID", null))
        val work = WorkManager.getInstance(activity).getWorkInfoById(id).get()!!
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        // The work repeats once a day. WorkManager tags each request with its worker class name,
        // so the tag identifies ReminderWorker.
        assertEquals(TimeUnit.DAYS.toMillis(1), work.periodicityInfo!!.repeatIntervalMillis)
        assertTrue(work.tags.contains("com.daltania.gratitudeplus.workers.ReminderWorker"))
    }

    @Test
    fun skipsOnlyWhenConfirmed() {
        // Later is tapped twice: No keeps the getting-started screen, and Yes moves on to
        // log-in/sign-up without storing a reminder.
        page.findViewById<View>(R.id.later_text).performClick()
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.no_btn).performClick()
        settle()
        assertEquals(R.id.gettingStartedFragment, AppTestSupport.destination(activity))
        page.findViewById<View>(R.id.later_text).performClick()
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes_btn).performClick()
        settle { AppTestSupport.destination(activity) == R.id.loginSignupFragment }
        assertFalse(prefs.contains("GRATITUDE_REMINDER1"))
    }
}
