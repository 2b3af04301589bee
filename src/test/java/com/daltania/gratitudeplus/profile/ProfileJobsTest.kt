package com.daltania.gratitudeplus.profile

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.daltania.gratitudeplus.AppTestSupport
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.app.MainActivity
import com.daltania.gratitudeplus.database.AppDatabase
import com.daltania.gratitudeplus.models.Gratitude
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import java.time.Duration
import kotlin.concurrent.thread
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTimePickerDialog
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    @Before
    fun start() = AppTestSupport.freshProcess()

    private fun prefs() = PreferenceManager.getDefaultSharedPreferences(AppTestSupport.app)

    private fun openProfile(): MainActivity {
        val activity = AppTestSupport.launchMain()
        activity.findViewById<View>(R.id.navigation_profile).performClick()
        AppTestSupport.settle()
        return activity
    }

    /** Clicks the row (or view) showing [label]. */
    private fun tap(activity: MainActivity, label: String, row: Boolean = true) {
        fun find(v: View): View? {
            if (v is TextView && v.text.toString() == label && v.isShown) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        val view = find(activity.window.decorView) ?: error("no $label")
        (if (row && view.parent is ViewGroup && (view.parent as View).hasOnClickListeners()) view.parent as View else view).performClick()
        AppTestSupport.settle()
    }

    @Test
    fun profileShowsStats() {
        val joined = System.currentTimeMillis() / 1000 - 14 * 24 * 3600
        AppTestSupport.storeUser().also { it.timeStampJoined = joined; app.ui.PreferenceStore(AppTestSupport.app).saveUser(it) }
        prefs().edit()
            .putInt("LONGEST_STREAK", 4).putInt("CURRENT_STREAK", 2)
            .putLong("LAST_GRATITUDE_TIMESTAMP", System.currentTimeMillis() / 1000).commit()
        val dao = AppDatabase.getInstance(AppTestSupport.app).gratitudeDao()
        thread { repeat(6) { dao.insert(Gratitude(entries = listOf("Tea $it"), timestamp = joined + it * 3600.0)) } }.join()
        val activity = AppTestSupport.launchMain()
        // The journal on home counts the stored entries a moment after it shows.
        AppTestSupport.settle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); prefs().getInt("TOTAL_GRATITUDES", 0) == 6 }
        activity.findViewById<View>(R.id.navigation_profile).performClick()
        AppTestSupport.settle()
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        assertEquals("6", text(R.id.total_gratitudes_text))
        assertEquals("3.00", text(R.id.weekly_avg_text))
        assertEquals("4", text(R.id.longest_streak_text))
        assertEquals("2", text(R.id.current_streak_text))
    }

    @Test
    fun profileRowsDoWhatTheirLabelsSay() {
        AppTestSupport.storeUser()
        val activity = openProfile()
        for ((label, dest) in listOf(R.string.profile_details to R.id.profileDetailsFragment,
                R.string.daily_reminders to R.id.dailyRemindersFragment, R.string.gratitude_prompts to R.id.promptsListFragment,
                R.string.learning_center to R.id.learningCenterFragment, R.string.about to R.id.aboutFragment)) {
            tap(activity, activity.getString(label))
            assertEquals(activity.getString(label), dest, AppTestSupport.destination(activity))
            activity.navController.popBackStack()
            AppTestSupport.settle()
        }
        for (label in listOf(R.string.unlock_premium, R.string.gratitude_sharing, R.string.export_gratitudes)) tap(activity, activity.getString(label))
        assertEquals(R.id.profileFragment, AppTestSupport.destination(activity))
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        tap(activity, activity.getString(R.string.send_feedback))
        val feedback = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, feedback.action)
        tap(activity, activity.getString(R.string.invite_friend))
        val invite = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://"))
        tap(activity, activity.getString(R.string.rate_app))
        assertEquals("market://details?id=com.example.journal", shadowOf(activity).nextStartedActivity.dataString)

        val dao = AppDatabase.getInstance(activity).gratitudeDao()
        thread { dao.insert(Gratitude(entries = listOf("Tea"))) }.join()
        tap(activity, activity.getString(R.string.logout))
        AppTestSupport.settle { AppTestSupport.texts(activity.window.decorView).contains(activity.getString(R.string.local_data_cleared)) }
        var left = -1
        thread { left = dao.loadAllGratitudesCached("uid-ada").size }.join()
        assertEquals(0, left)
    }

    @Test
    fun profileDetailsShowNameEmailAndJoinedDate() {
        val user = AppTestSupport.storeUser()
        val activity = openProfile()
        tap(activity, activity.getString(R.string.profile_details))
        val shown = AppTestSupport.texts(activity.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Ada Lovelace", "ada@example.com", user.getDateJoined())))
        tap(activity, activity.getString(R.string.edit_profile), row = false)
        assertEquals(R.id.profileDetailsFragment, AppTestSupport.destination(activity))
        activity.findViewById<View>(R.id.toolbar).let { (it as ViewGroup).getChildAt(0) }.performClick()
        AppTestSupport.settle()
        assertEquals(R.id.profileFragment, AppTestSupport.destination(activity))
    }

    @Test
    fun dailyReminderIsSetAndCancelled() {
        AppTestSupport.storeUser()
        val activity = openProfile()
        tap(activity, activity.getString(R.string.daily_reminders))
        tap(activity, activity.getString(R.string.reminders_setTime))
        val picker = ShadowTimePickerDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(8, 30)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppTestSupport.settle()
        assertEquals("08 : 30 AM", prefs().getString("GRATITUDE_REMINDER1", null))
        val workId = UUID.fromString(prefs().getString("GRATITUDE_REMINDER1_WORK_ID", null))
        val work = WorkManager.getInstance(activity).getWorkInfoById(workId).get()!!
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        assertTrue(AppTestSupport.texts(activity.window.decorView).contains("08 : 30 AM"))

        val cancel = activity.findViewById<TextView>(R.id.reminder_text1).let { (it.parent as ViewGroup).getChildAt(2) }
        assertEquals(View.VISIBLE, cancel.visibility)
        cancel.performClick()
        AppTestSupport.settle()
        assertEquals(WorkInfo.State.CANCELLED, WorkManager.getInstance(activity).getWorkInfoById(workId).get()!!.state)
        assertEquals(null, prefs().getString("GRATITUDE_REMINDER1", null))
        assertEquals(activity.getString(R.string.reminders_setTime), activity.findViewById<TextView>(R.id.reminder_text1).text.toString())
    }
}
