/*
 * Runs the profile tab's jobs end to end under Robolectric: stats, rows that navigate or start
 * activities, daily reminders through WorkManager, web pages, the premium sheet, reminder
 * notifications, and an e-mail log-in that pulls the account's Firebase record. Every test starts
 * from freshProcess, and most seed a stored user, preferences or Room rows before launching
 * MainActivity. The tap helper finds a visible label anywhere in the window and clicks whatever
 * holds its click listener, so tests follow labels instead of view ids. Log-in tests first create
 * a signed-out account with account and then log in through the screen with logIn, while Room work
 * runs on background threads.
 */
package com.daltania.gratitudeplus.profile

import android.app.Notification
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.view.ViewGroup
import android.widget.TextView
import com.daltania.gratitudeplus.AppTestSupport
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.receivers.AffirmationReminderBroadcastReceiver
import com.daltania.gratitudeplus.receivers.GratitudeReminderBroadcastReceiver
import com.daltania.gratitudeplus.workers.ReminderWorker
import app.ui.buildGreeting
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf
import app.sheets.ViewAllPlansSheet
import androidx.core.os.bundleOf
import com.daltania.gratitudeplus.app.MainActivity
import com.daltania.gratitudeplus.app.WebViewActivity
import com.daltania.gratitudeplus.database.AppDatabase
import com.daltania.gratitudeplus.models.Gratitude
import com.daltania.gratitudeplus.models.Circle
import com.daltania.gratitudeplus.models.createFirebaseCircle
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import java.time.Duration
import kotlin.concurrent.thread
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
        // Profile is reached through its bottom navigation item, as a user would reach it.
        activity.findViewById<View>(R.id.navigation_profile).performClick()
        AppTestSupport.settle()
        return activity
    }

    /** Clicks the view showing [label] that reacts to clicks (or the row holding it). */
    private fun tap(activity: MainActivity, label: String) {
        val found = ArrayList<View>()
        fun walk(v: View) {
            // A view matches only if it is a shown TextView whose whole text equals the label, so
            // partial matches and hidden copies are ignored.
            if (v is TextView && v.text.toString() == label && v.isShown) found.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        // For each match, the label itself or its direct parent is taken if it has a click
        // listener, and the first such view in tree order wins.
        val target = found.firstNotNullOfOrNull { v -> listOf(v, v.parent as View).firstOrNull { it.hasOnClickListeners() } }
        (target ?: found.first().parent as View).performClick()
        AppTestSupport.settle()
    }

    @Test
    fun profileShowsStats() {
        // Joined fourteen days ago, in epoch seconds.
        val joined = System.currentTimeMillis() / 1000 - 14 * 24 * 3600
        AppTestSupport.storeUser().also { it.timeStampJoined = joined; app.ui.PreferenceStore(AppTestSupport.app).saveUser(it) }
        prefs().edit()
            .putInt("LONGEST_STREAK", 4).putInt("CURRENT_STREAK", 2)
            .putLong("LAST_GRATITUDE_TIMESTAMP", System.currentTimeMillis() / 1000).commit()
        val dao = AppDatabase.getInstance(AppTestSupport.app).gratitudeDao()
        // Six entries an hour apart from the joining time are stored on a separate thread, because
        // Room refuses the main thread; join finishes them before launch.
        thread { repeat(6) { dao.insert(Gratitude(entries = listOf("Tea $it"), timestamp = joined + it * 3600.0)) } }.join()
        val activity = AppTestSupport.launchMain()
        // The journal on home counts the stored entries a moment after it shows.
        AppTestSupport.settle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); prefs().getInt("TOTAL_GRATITUDES", 0) == 6 }
        activity.findViewById<View>(R.id.navigation_profile).performClick()
        AppTestSupport.settle()
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        assertEquals("6", text(R.id.total_gratitudes_text))
        // The weekly average is 6 entries over 14 days times 7, which gives 3.00, shown with two
        // decimals.
        assertEquals("3.00", text(R.id.weekly_avg_text))
        assertEquals("4", text(R.id.longest_streak_text))
        assertEquals("2", text(R.id.current_streak_text))
    }

    @Test
    fun profileRowsDoWhatTheirLabelsSay() {
        AppTestSupport.storeUser()
        val activity = openProfile()
        // No entries yet: the stats keep their zeros.
        assertEquals("0", activity.findViewById<TextView>(R.id.weekly_avg_text).text.toString())
        // Each row label must lead to its destination; the label is passed as the assertion
        // message, and popping returns to profile before the next row.
        for ((label, dest) in listOf(R.string.profile_details to R.id.profileDetailsFragment,
                R.string.daily_reminders to R.id.dailyRemindersFragment, R.string.gratitude_prompts to R.id.promptsListFragment,
                R.string.learning_center to R.id.learningCenterFragment, R.string.about to R.id.aboutFragment)) {
            tap(activity, activity.getString(label))
            assertEquals(activity.getString(label), dest, AppTestSupport.destination(activity))
            activity.navController.popBackStack()
            AppTestSupport.settle()
        }
        // These three rows leave profile as the current screen and start no activity.
        for (label in listOf(R.string.unlock_premium, R.string.gratitude_sharing, R.string.export_gratitudes)) tap(activity, activity.getString(label))
        assertEquals(R.id.profileFragment, AppTestSupport.destination(activity))
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        tap(activity, activity.getString(R.string.send_feedback))
        // Feedback and invite each start a chooser whose EXTRA_INTENT holds the actual SEND
        // intent.
        val feedback = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, feedback.action)
        tap(activity, activity.getString(R.string.invite_friend))
        val invite = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://"))
        tap(activity, activity.getString(R.string.rate_app))
        // Rate opens the store page as the data of the started intent.
        assertEquals("market://details?id=com.example.journal", shadowOf(activity).nextStartedActivity.dataString)

        val dao = AppDatabase.getInstance(activity).gratitudeDao()
        // An entry stored before log-out must be gone afterwards.
        thread { dao.insert(Gratitude(entries = listOf("Tea"))) }.join()
        tap(activity, activity.getString(R.string.logout))
        // Log-out is complete once the local_data_cleared message shows.
        AppTestSupport.settle { AppTestSupport.texts(activity.window.decorView).contains(activity.getString(R.string.local_data_cleared)) }
        var left = -1
        // left starts at -1, so the assertion cannot pass unless the read actually ran.
        thread { left = dao.loadAllGratitudesCached("uid-ada").size }.join()
        assertEquals(0, left)
    }

    @Test
    fun profileDetailsShowNameEmailAndJoinedDate() {
        val user = AppTestSupport.storeUser()
        val activity = openProfile()
        tap(activity, activity.getString(R.string.profile_details))
        val shown = AppTestSupport.texts(activity.window.decorView)
        // The list of shown texts is the assertion message, so a failure prints every text in the
        // window.
        assertTrue(shown.toString(), shown.containsAll(listOf("Ada Lovelace", "ada@example.com", user.getDateJoined())))
        tap(activity, activity.getString(R.string.edit_profile))
        assertEquals(R.id.profileDetailsFragment, AppTestSupport.destination(activity))
        // Clicking the toolbar's first child goes back to profile.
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
        // 8:30 is stored as "08 : 30 AM", with a two-digit hour, a spaced colon and AM or PM.
        picker.updateTime(8, 30)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppTestSupport.settle()
        assertEquals("08 : 30 AM", prefs().getString("GRATITUDE_REMINDER1", null))
        // The enqueued work's id is kept under the _WORK_ID key, and cancelling the reminder uses
        // it to find that work.
        val workId = UUID.fromString(prefs().getString("GRATITUDE_REMINDER1_WORK_ID", null))
        val work = WorkManager.getInstance(activity).getWorkInfoById(workId).get()!!
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        assertTrue(AppTestSupport.texts(activity.window.decorView).contains("08 : 30 AM"))

        // The cancel control is the third child of the row holding reminder_text1, and it is
        // visible only while a time is set.
        val cancel = activity.findViewById<TextView>(R.id.reminder_text1).let { (it.parent as ViewGroup).getChildAt(2) }
        assertEquals(View.VISIBLE, cancel.visibility)
        cancel.performClick()
        AppTestSupport.settle()
        // Cancelling cancels that work, removes the stored time and restores the set-time label.
        assertEquals(WorkInfo.State.CANCELLED, WorkManager.getInstance(activity).getWorkInfoById(workId).get()!!.state)
        assertEquals(null, prefs().getString("GRATITUDE_REMINDER1", null))
        assertEquals(activity.getString(R.string.reminders_setTime), activity.findViewById<TextView>(R.id.reminder_text1).text.toString())
    }

    @Test
    fun aboutAndLearningCentreRowsOpenTheirPagesInTheWebView() {
        AppTestSupport.storeUser()
        // Built by hand so the controller stays available to drive the pause, stop, restart and
        // resume cycle below.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        AppTestSupport.settle()
        val activity = main.get()
        activity.findViewById<View>(R.id.navigation_profile).performClick()
        AppTestSupport.settle()
        val bar = activity.findViewById<View>(R.id.bottom_navigation)
        fun opened(row: Int, page: Int): Intent {
            tap(activity, activity.getString(row))
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
            assertEquals(activity.getString(row), intent.getStringExtra("title"))
            assertEquals(activity.getString(page), intent.getStringExtra("url"))
            // The web page covers the app, which stops; back from it, the bar stays hidden.
            main.pause().stop().restart().resume()
            // Runs the posts delayed after resume before the bar is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
            assertFalse(bar.isShown)
            return intent
        }
        // Learning center and About are opened from profile; each of their rows starts
        // WebViewActivity with the row label as "title" and its page as "url".
        tap(activity, activity.getString(R.string.learning_center))
        opened(R.string.learningCenter_benefitsOfGratitude_text, R.string.learningCenter_benefitsOfGratitude_url)
        opened(R.string.learningCenter_howToUse_text, R.string.learningCenter_howToUse_url)
        opened(R.string.learningCenter_affirmations_text, R.string.learningCenter_affirmations_url)
        opened(R.string.learningCenter_circles_text, R.string.learningCenter_circles_url)
        // The toolbar's first child returns from learning center to profile before About is
        // opened.
        activity.findViewById<View>(R.id.toolbar).let { (it as ViewGroup).getChildAt(0) }.performClick()
        AppTestSupport.settle()
        tap(activity, activity.getString(R.string.about))
        opened(R.string.about_termsOfService_text, R.string.about_termsOfService_url)
        opened(R.string.about_otherApps_text, R.string.about_otherApps_url)
        val privacy = opened(R.string.about_privacyPolicy_text, R.string.about_privacyPolicy_url)

        // The privacy intent is started for real: its title appears in the toolbar, the web view
        // loads its url, and back finishes the page.
        val page = Robolectric.buildActivity(WebViewActivity::class.java, privacy).setup().get()
        assertEquals(activity.getString(R.string.about_privacyPolicy_text), page.findViewById<TextView>(R.id.toolbar_title).text.toString())
        assertEquals(activity.getString(R.string.about_privacyPolicy_url), shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        page.findViewById<View>(R.id.back_btn).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun unlockPremiumShowsPlansAndClosesWithPremiumStillLocked() {
        AppTestSupport.storeUser()
        val activity = openProfile()
        activity.navController.navigate(R.id.unlockPremiumFragment, bundleOf("is_from_signup" to false))
        AppTestSupport.settle()
        // The plans sheet lives in the last fragment's child manager under the "plan_options" tag.
        fun sheet() = activity.supportFragmentManager.fragments.last().childFragmentManager.findFragmentByTag("plan_options")
        // The loop runs once with the yearly plan and once with the close image; either must
        // dismiss the sheet, which the wait detects through isRemoving or no longer being added.
        for (plan in listOf(R.id.yearly_button, R.id.close_image)) {
            tap(activity, activity.getString(R.string.view_all_plans))
            val shown = sheet() as ViewAllPlansSheet
            shown.requireView().findViewById<View>(plan).performClick()
            AppTestSupport.settle { shown.isRemoving || !shown.isAdded }
        }
        // Choosing a plan here grants no premium.
        assertFalse(prefs().getBoolean("HAS_PREMIUM", false))
        activity.findViewById<View>(R.id.toolbar).let { (it as ViewGroup).getChildAt(0) }.performClick()
        AppTestSupport.settle()
        assertEquals(R.id.profileFragment, AppTestSupport.destination(activity))

        // From sign-up the close button leaves for the main graph, whose start routes a stored user home.
        activity.navController.navigate(R.id.unlockPremiumFragment, bundleOf("is_from_signup" to true))
        AppTestSupport.settle()
        activity.findViewById<View>(R.id.toolbar).let { (it as ViewGroup).getChildAt(0) }.performClick()
        // The wait ends at home, which the main graph's start reaches for a stored user.
        AppTestSupport.settle { AppTestSupport.destination(activity) == R.id.homeFragment }
        assertFalse(prefs().getBoolean("HAS_PREMIUM", false))
    }

    private fun postedNotification(): Notification {
        val manager = AppTestSupport.app.getSystemService(NotificationManager::class.java)
        // Waits for any notification to appear; single then requires that exactly one was posted.
        AppTestSupport.settle { shadowOf(manager).allNotifications.isNotEmpty() }
        return shadowOf(manager).allNotifications.single()
    }

    private fun opensMainActivity(notification: Notification) {
        // The content intent is a PendingIntent whose saved intent must open MainActivity with
        // launch_from_notification set.
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getBooleanExtra("launch_from_notification", false))
    }

    @Test
    fun dueReminderWorkPostsTheReminderNotification() {
        AppTestSupport.storeUser()
        // The daily reminder's work, due now.
        val work = OneTimeWorkRequestBuilder<ReminderWorker>()
            .setInputData(workDataOf("notificationTitle" to "Hey Ada, what are you grateful for today?")).build()
        // No delay is set, so the work runs at once; its notificationTitle input becomes the
        // content text, and the work ends SUCCEEDED.
        WorkManager.getInstance(AppTestSupport.app).enqueue(work)
        val notification = postedNotification()
        assertEquals("Hey Ada, what are you grateful for today?", shadowOf(notification).contentText)
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(AppTestSupport.app).getWorkInfoById(work.id).get()!!.state)
        opensMainActivity(notification)
    }

    @Test
    fun greetingBroadcastPostsTheGreetingNotification() {
        val app = AppTestSupport.app
        // The receiver builds the title from "username" with buildGreeting, ending in a comma and
        // the first name, and uses notificationTitle as the text.
        app.sendBroadcast(Intent(app, GratitudeReminderBroadcastReceiver::class.java)
            .putExtra("notificationTitle", "What made you smile today?").putExtra("username", "Ada Lovelace"))
        val notification = postedNotification()
        assertEquals(buildGreeting("Ada Lovelace"), shadowOf(notification).contentTitle)
        assertTrue(shadowOf(notification).contentTitle.endsWith(", Ada"))
        assertEquals("What made you smile today?", shadowOf(notification).contentText)
        opensMainActivity(notification)
    }

    /** An account in the sign-in stand-in whose users/{uid} record holds [record]; returns the uid. */
    private fun account(email: String, record: Map<String, Any>?): String {
        val auth = FirebaseAuth.getInstance()
        // The password is the same one logIn types.
        auth.createUserWithEmailAndPassword(email, "secret1")
        AppTestSupport.settle { auth.currentUser != null }
        val uid = auth.currentUser!!.uid
        // Signed out again, so the test has to log in through the screen.
        auth.signOut()
        // A null record leaves users/{uid} empty, which is the no-record path.
        if (record != null) FirebaseDatabase.getInstance().getReference("users").child(uid).setValue(record)
        return uid
    }

    /** Logs in on the e-mail log-in screen as the user would and waits for home. */
    private fun logIn(email: String): MainActivity {
        val activity = AppTestSupport.launchMain()
        // Navigates straight to the log-in destination instead of going through the chooser.
        activity.navController.navigate(R.id.loginFragment)
        AppTestSupport.settle()
        activity.findViewById<EditText>(R.id.email_text).setText(email)
        activity.findViewById<EditText>(R.id.password_text).setText("secret1")
        tap(activity, activity.getString(R.string.login))
        // Log-in waits on remote reads, so it gets a larger bound while waiting for home.
        AppTestSupport.settle(5000) { AppTestSupport.destination(activity) == R.id.homeFragment }
        return activity
    }

    private fun <T> onIo(read: (AppDatabase) -> T): T {
        var result: T? = null
        // join waits for the background read, and result!! fails if the read returned null.
        thread { result = read(AppDatabase.getInstance(AppTestSupport.app)) }.join()
        return result!!
    }

    @Test
    fun emailLogInPullsTheProfileAndCircles() {
        FirebaseDatabase.getInstance().getReference("circles").child("c1")
            .setValue(Circle(id = "c1", adminName = "Grace", circleName = " Book club ", circleCode = "ABC123").createFirebaseCircle())
        // Record fields map to preferences: longestStreak to LONGEST_STREAK,
        // subscriptionPurchasedDate kept as the text "1.6E12", subscriptionLength as it is, and
        // isAutoSharingEnabled to LOCATION_SHARING_ENABLED.
        val uid = account("ada.j49@example.com", mapOf("longestStreak" to 12, "subscriptionPurchasedDate" to 1.6E12, "subscriptionLength" to "yearly",
            "isAutoSharingEnabled" to true, "circles" to mapOf("-k1" to "c1")))
        logIn("ada.j49@example.com")
        assertEquals(uid, app.ui.PreferenceStore(AppTestSupport.app).loadUser().id)
        assertEquals(12, prefs().getInt("LONGEST_STREAK", 0))
        assertEquals("1.6E12", prefs().getString("SUBSCRIPTION_PURCHASED_DATE", null))
        assertEquals("yearly", prefs().getString("SUBSCRIPTION_LENGTH", null))
        assertTrue(prefs().getBoolean("LOCATION_SHARING_ENABLED", false))
        // The record has no hasPremium, so premium stays off.
        assertFalse(prefs().getBoolean("HAS_PREMIUM", false))
        val circle = onIo { it.circleDao().getCircles() }.single()
        // Circle ids listed in the record are fetched from circles/ and stored with the name
        // trimmed and sharing enabled.
        assertEquals(listOf("c1", "Book club", "ABC123", true), listOf(circle.id, circle.circleName, circle.circleCode, circle.sharingEnabled))
    }

    @Test
    fun premiumLogInPullsTheGratitudeHistory() {
        FirebaseDatabase.getInstance().getReference("circles").child("c1")
            .setValue(Circle(id = "c1", circleName = "Book club", circleCode = "ABC123").createFirebaseCircle())
        val uid = account("ada.j50@example.com", mapOf("hasPremium" to true, "circles" to mapOf("-k1" to "c1")))
        // History lives under users/{uid}/gratitudes, as one pushed child per entry.
        val history = FirebaseDatabase.getInstance().getReference("users").child(uid).child("gratitudes")
        history.push().setValue(Gratitude(entries = listOf("Rain"), timestamp = 1700000000.0, userID = uid))
        // Another client wrote the newest one's whole seconds as an integer.
        history.push().setValue(mapOf("entries" to listOf("Tea", "Friends"), "prompt" to "Today", "timestamp" to 1700086400L, "userID" to uid))
        logIn("ada.j50@example.com")
        val stored = onIo { it.gratitudeDao().loadAllGratitudesCached(uid) }
        // Both entries are stored; they are compared as a set because their order is not asserted.
        assertEquals(setOf(listOf("Rain"), listOf("Tea", "Friends")), stored.map { it.entries }.toSet())
        // The integer entry is 1700086400 - 1700000000 = 86400 seconds newer, so its timestamp
        // becomes LAST_GRATITUDE_TIMESTAMP.
        assertEquals(1700086400L, prefs().getLong("LAST_GRATITUDE_TIMESTAMP", 0))
        assertTrue(prefs().getBoolean("HAS_PREMIUM", false)) // the account's own record says so
    }

    // Rules and error paths the jobs rest on.

    @Test
    fun logInWithoutARecordSavesTheUserAndGoesHome() {
        val uid = account("ada.new@example.com", null)
        logIn("ada.new@example.com")
        assertEquals(uid, app.ui.PreferenceStore(AppTestSupport.app).loadUser().id)
        // Without a record, the user is still saved and LONGEST_STREAK keeps its 0 default.
        assertEquals(0, prefs().getInt("LONGEST_STREAK", 0))
    }

    @Test
    fun logInWithoutCirclesFillsThePreferencesAndStoresNoCircle() {
        account("ada.solo@example.com", mapOf("longestStreak" to 3, "hasPremium" to true))
        logIn("ada.solo@example.com")
        assertEquals(3, prefs().getInt("LONGEST_STREAK", 0))
        // Without circles in the record, no circle row is stored.
        assertEquals(0, onIo { it.circleDao().getCircles() }.size)
        // Only the circles branch reads hasPremium: nothing else grants it.
        assertFalse(prefs().getBoolean("HAS_PREMIUM", false))
    }

    @Test
    fun weeklyAverageOnTheJoiningDayCountsOneDay() {
        AppTestSupport.storeUser()
        prefs().edit().putLong("LAST_GRATITUDE_TIMESTAMP", System.currentTimeMillis() / 1000).commit()
        val dao = AppDatabase.getInstance(AppTestSupport.app).gratitudeDao()
        thread { repeat(3) { dao.insert(Gratitude(entries = listOf("Tea $it"))) } }.join()
        val activity = AppTestSupport.launchMain()
        AppTestSupport.settle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); prefs().getInt("TOTAL_GRATITUDES", 0) == 3 }
        activity.findViewById<View>(R.id.navigation_profile).performClick()
        AppTestSupport.settle()
        // Three entries on the joining day count as one day: 3 × 7 / 1 = 21.00.
        assertEquals("21.00", activity.findViewById<TextView>(R.id.weekly_avg_text).text.toString())
    }

    @Test
    fun secondReminderSlotIsKeptApartAndShownAgainOnReturn() {
        AppTestSupport.storeUser()
        val activity = openProfile()
        tap(activity, activity.getString(R.string.daily_reminders))
        // Slot two is opened by clicking the row that holds reminder_text2.
        activity.findViewById<View>(R.id.reminder_text2).let { it.parent as View }.performClick()
        (ShadowTimePickerDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(21, 5) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppTestSupport.settle()
        // 21:05 is stored as "09 : 05 PM" in slot two only; slot one gets no key.
        assertEquals("09 : 05 PM", prefs().getString("GRATITUDE_REMINDER2", null))
        assertFalse(prefs().contains("GRATITUDE_REMINDER1"))
        // Leaving and reopening the reminders screen reloads both slots from preferences.
        activity.navController.popBackStack()
        AppTestSupport.settle()
        tap(activity, activity.getString(R.string.daily_reminders))
        assertEquals("09 : 05 PM", activity.findViewById<TextView>(R.id.reminder_text2).text.toString())
        assertEquals(activity.getString(R.string.reminders_setTime), activity.findViewById<TextView>(R.id.reminder_text1).text.toString())
        val cancel2 = (activity.findViewById<View>(R.id.reminder_text2).parent as ViewGroup).getChildAt(2)
        val cancel1 = (activity.findViewById<View>(R.id.reminder_text1).parent as ViewGroup).getChildAt(2)
        // Only the slot that has a time shows its cancel control.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(cancel1.visibility, cancel2.visibility))
    }

    @Test
    fun broadcastsAndWorkWithoutTheirExtrasPostNothing() {
        val app = AppTestSupport.app
        // Sends a gratitude broadcast without "username", an affirmation broadcast with no extras,
        // and then enqueues the worker with no input.
        app.sendBroadcast(Intent(app, GratitudeReminderBroadcastReceiver::class.java).putExtra("notificationTitle", "No name"))
        app.sendBroadcast(Intent(app, AffirmationReminderBroadcastReceiver::class.java))
        val work = OneTimeWorkRequestBuilder<ReminderWorker>().build()
        WorkManager.getInstance(app).enqueue(work)
        // Waits until the work has finished; it still succeeds, yet no notification is posted.
        AppTestSupport.settle { WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state.isFinished }
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state)
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.size)
    }
}
