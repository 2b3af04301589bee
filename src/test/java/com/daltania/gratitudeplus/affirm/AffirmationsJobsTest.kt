/*
 * Drives the affirmations tab of MainActivity end to end: each test starts a fresh process with a
 * stored user, opens the tab through the bottom navigation and acts only through shown texts,
 * dialogs and list rows. After every action pause lets background work and the main looper run.
 * Results are checked in three places: the Room table (read on a worker thread), the remote
 * users/uid-ada/affirmations node, and WorkManager's record of reminder work. Views are found by
 * their visible label, so a changed label breaks the helpers rather than the app.
 */
package com.daltania.gratitudeplus.affirm

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import app.binding.FragmentShareContentBindingImpl
import com.daltania.gratitudeplus.fragments.gratitude.ShareContentFragment
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.storage.AppDatabaseProvider
import com.daltania.gratitudeplus.AppTestSupport
import com.daltania.gratitudeplus.AppTestSupport.settle
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.app.MainActivity
import com.daltania.gratitudeplus.models.Affirmation
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
import java.time.Duration
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.Executors

/** The affirmations tab, its suggestions, the create and edit screens and the options sheet (J23-J28). */
@RunWith(RobolectricTestRunner::class)
class AffirmationsJobsTest {
    /**
     * Set by openAffirmations, or directly in tests that launch without the bottom bar.
     */
    private lateinit var activity: MainActivity
    private val root: View get() = activity.window.decorView
    /**
     * The default preferences where the app keeps LAST_QUOTE, LAST_AUTHOR, HAS_PREMIUM and USER;
     * they are looked up anew on each use.
     */
    private val prefs get() = android.preference.PreferenceManager.getDefaultSharedPreferences(AppTestSupport.app)

    @Before
    fun setUp() {
        // Every test starts from freshProcess plus a stored user, whose remote data the remote
        // helper reads under users/uid-ada.
        AppTestSupport.freshProcess()
        AppTestSupport.storeUser()
    }

    private fun openAffirmations() {
        activity = AppTestSupport.launchMain()
        pause()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_affirmations
        pause()
    }

    /** Lets debounced clicks, Room and Rx io work and the main looper run. */
    private fun pause() {
        // Each of four rounds runs settle, sleeps 120 ms of real time for work on other threads,
        // then advances the paused main looper clock by 120 ms so delayed and debounced posts
        // fire. The final settle handles whatever the last round posted, for about half a second
        // of wall time in total.
        repeat(4) { settle(); Thread.sleep(120); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(120)) }
        settle()
    }

    private fun find(view: View, text: String): View? {
        // A TextView matches by exact text and any view matches by content description, but only
        // while it is shown, so copies in hidden fragments or closed dialogs are skipped. The
        // parent is checked before its children.
        if ((view is TextView && view.text.toString() == text || view.contentDescription == text) && view.isShown) return view
        // This is a depth-first search, so the first shown match in child order wins.
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun click(text: String, view: View = root) {
        // The !! fails with a NullPointerException when no shown view carries the text.
        find(view, text)!!.performClick()
        pause()
    }

    /**
     * The list is measured 4000 px tall before returning so RecyclerView binds enough rows for
     * getChildAt(row) and texts to see them. A child index equals the adapter position only while
     * the list is unscrolled.
     */
    private fun list(): RecyclerView = root.findViewById<RecyclerView>(R.id.recycler_view).also {
        it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        it.layout(0, 0, 1080, 4000)
    }

    /**
     * Room rejects main-thread queries by default, so the read runs on a single-thread executor
     * and get blocks until it returns.
     */
    private fun stored(): List<Affirmation> =
        Executors.newSingleThreadExecutor().submit<List<Affirmation>> {
            AppDatabaseProvider.getDatabase(activity)!!.affirmationDao().getAffirmations()
        }.get()

    /**
     * Inserts one row per title, all sharing the same scheduledWorkId, straight through the DAO
     * instead of the screens. get waits until every insert has finished.
     */
    private fun store(vararg titles: String, workId: String? = null) = Executors.newSingleThreadExecutor().submit {
        titles.forEach {
            val affirmation = Affirmation(title = it).apply { scheduledWorkId = workId }
            AppDatabaseProvider.getDatabase(AppTestSupport.app)!!.affirmationDao().insertAffirmation(affirmation)
        }
    }.get()

    /**
     * This is the latest dialog Robolectric recorded, and it may already be dismissed.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /**
     * Reads the remote node once and waits with settle until the task completes. It returns the
     * raw value, which tests compare to a list of titles, or to null when the node is empty.
     */
    private fun remote(): Any? {
        val task = FirebaseDatabase.getInstance().getReference("users/uid-ada/affirmations").get()
        settle { task.isComplete }
        return task.result.value
    }

    private fun destination() = activity.resources.getResourceEntryName(AppTestSupport.destination(activity)!!)

    /**
     * Assumes the latest dialog is a TimePickerDialog. It sets 08:30 and confirms with the
     * positive button, after which the tests expect ENQUEUED work.
     */
    private fun pickTime() {
        val picker = dialog() as TimePickerDialog
        picker.updateTime(8, 30)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        pause()
    }

    /**
     * Opens the create screen, types the text and saves. Any dialog that follows is left for the
     * caller to answer.
     */
    private fun write(text: String) {
        click("New affirmation")
        root.findViewById<EditText>(R.id.affirmation_text).setText(text)
        click("Save")
    }

    /**
     * row is a child index in the suggestions list; for example, row 1 is the suggestion stored by
     * j25_adoptASuggestion.
     */
    private fun adopt(row: Int) {
        click("Suggestions")
        list().getChildAt(row).findViewById<View>(R.id.add_btn).performClick()
        pause()
    }

    /**
     * The option is searched inside the sheet dialog's own window, because that window is not part
     * of the activity's decor view.
     */
    private fun options(row: Int, option: String) {
        list().getChildAt(row).findViewById<View>(R.id.options_icon).performClick()
        pause()
        click(option, dialog().window!!.decorView)
    }

    /**
     * commit writes synchronously, so the flag is on disk before the activity is launched.
     */
    private fun premium() = prefs.edit().putBoolean("HAS_PREMIUM", true).commit()

    /**
     * UUID.fromString throws on null, so a row without a scheduledWorkId fails here.
     */
    private fun work(id: String?): WorkInfo? = WorkManager.getInstance(activity).getWorkInfoById(UUID.fromString(id)).get()

    @Test
    fun j23_quoteOfTheDaySharedAsAnImage() {
        openAffirmations()
        // The shown quote must come from the bundled quotes.json asset, and the app remembers it
        // under LAST_QUOTE.
        val quote = prefs.getString("LAST_QUOTE", "")!!
        assertTrue(AppTestSupport.app.assets.open("quotes.json").reader().readText().contains(quote))
        // The quote, then its author below it.
        val card = AppTestSupport.texts(activity.findViewById(R.id.quote_layout))
        assertEquals(listOf(quote, "- " + prefs.getString("LAST_AUTHOR", "")), card.take(2))
        click("Share quote")
        assertEquals("shareContentFragment", destination())
        // On the share screen the author follows a blank line and has no leading dash, unlike the
        // quote card.
        val shared = quote + "\n\n" + prefs.getString("LAST_AUTHOR", "")
        assertTrue(AppTestSupport.texts(root).contains(shared))
        // The activity's primary navigation fragment is the nav host, and its own primary fragment
        // is the screen on top.
        val screen = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment
        ((screen as ShareContentFragment).binding as FragmentShareContentBindingImpl).contentFrame.performClick()
        pause()
        // Tapping the content frame starts a chooser, whose EXTRA_INTENT holds the send intent
        // that must carry an image type.
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "image/*", send.action to send.type)
    }

    @Test
    fun j24_myAffirmationsAndSuggestions() {
        store("I keep my word.")
        openAffirmations()
        assertEquals(listOf("I keep my word."), AppTestSupport.texts(list()))
        click("Suggestions")
        // The same 20 suggestions appear whether they are reached by the toggle or by the
        // empty-state button.
        assertEquals(20, list().adapter!!.itemCount)
        click("My affirmations")
        // Deleting the only row empties the list, which shows the browse-suggestions button.
        options(0, "Delete")
        assertTrue(root.findViewById<View>(R.id.browse_suggestions_btn).isShown)
        root.findViewById<View>(R.id.browse_suggestions_btn).performClick()
        pause()
        assertEquals(20, list().adapter!!.itemCount)
    }

    @Test
    fun j25_adoptASuggestion() {
        openAffirmations()
        adopt(1)
        // Answers the reminder question with No.
        click("No", dialog().window!!.decorView)
        val title = "My body is healthy; my mind is brilliant; my soul is tranquil."
        // Exactly one row is stored. Unlike a written affirmation in j26, the adopted one also
        // reaches the remote list for this non-premium user.
        assertEquals(listOf(title), stored().map { it.title })
        assertTrue((remote() as List<*>).contains(title))
        click("My affirmations")
        assertEquals(listOf(title), AppTestSupport.texts(list()))
    }

    @Test
    fun j25_adoptASuggestionWithADailyReminder() {
        openAffirmations()
        adopt(0)
        click("Set a time", dialog().window!!.decorView)
        pickTime()
        // single fails unless exactly one row exists, and that row's work id must name enqueued
        // work.
        assertEquals(WorkInfo.State.ENQUEUED, work(stored().single().scheduledWorkId)!!.state)
    }

    @Test
    fun j26_writeAnAffirmation() {
        openAffirmations()
        // Spaces alone count as empty and keep the screen with an Empty Affirmation message. The
        // next save trims the surrounding spaces before storing.
        write("   ")
        assertTrue(AppTestSupport.texts(root).contains("Empty Affirmation"))
        root.findViewById<EditText>(R.id.affirmation_text).setText("  I finish what I start.  ")
        click("Save")
        click("No", dialog().window!!.decorView)
        assertEquals(listOf("I finish what I start."), stored().map { it.title })
        assertEquals("affirmationsFragment", destination())
        // The written affirmation stays local: the remote node reads as null.
        assertEquals(null, remote())
    }

    @Test
    fun j27_affirmationOptions() {
        store("Old words")
        openAffirmations()
        options(0, "Share")
        assertEquals("shareContentFragment", destination())
        // Back returns from the share screen to the list, so row 0 can be used again.
        activity.onBackPressedDispatcher.onBackPressed()
        pause()
        // Setting a reminder stores a work id on the row and puts the title into the remote list.
        options(0, "Remind me")
        pickTime()
        // The work id is read now because the row is gone after Delete, while the cancelled work
        // must still be looked up.
        val workId = stored().single().scheduledWorkId
        assertEquals(WorkInfo.State.ENQUEUED, work(workId)!!.state)
        assertTrue((remote() as List<*>).contains("Old words"))
        // Delete removes the row, cancels its work and empties the remote node.
        options(0, "Delete")
        assertEquals(emptyList<Affirmation>(), stored())
        assertEquals(WorkInfo.State.CANCELLED, work(workId)!!.state)
        assertEquals(null, remote())
    }

    @Test
    fun j28_editAnAffirmationKeepsItsReminder() {
        // The row gets a fixed work id so the test can check that editing carries it over
        // unchanged.
        store("Old words", workId = "8d3b0c1e-0000-4000-8000-000000000001")
        openAffirmations()
        options(0, "Edit")
        assertEquals("editAffirmationFragment", destination())
        val edit = root.findViewById<EditText>(R.id.affirmation_text)
        assertEquals("Old words", edit.text.toString())
        edit.setText("New words")
        click("Save")
        assertEquals(listOf("New words"), stored().map { it.title })
        assertEquals("8d3b0c1e-0000-4000-8000-000000000001", stored().single().scheduledWorkId)
        assertEquals("affirmationsFragment", destination())
        // Editing does not create a remote copy for a non-premium user.
        assertEquals(null, remote())
    }

    // Rules

    @Test
    fun theQuoteStaysTheSameAllDay() {
        // Stores today's date in the app's dd/M/yyyy form together with a quote, so the app keeps
        // showing that quote instead of choosing a new one.
        prefs.edit().putString("LAST_QUOTE_DATE", SimpleDateFormat("dd/M/yyyy", Locale.getDefault()).format(Date()))
            .putString("LAST_QUOTE", "Stored words.").putString("LAST_AUTHOR", "Someone").commit()
        openAffirmations()
        assertTrue(AppTestSupport.texts(root).containsAll(listOf("Stored words.", "- Someone")))
    }

    @Test
    fun aSixthAffirmationOpensThePremiumScreenForFreeUsers() {
        // Five stored rows reach the limit for free users. The sixth save opens the premium screen
        // with a Limit reached dialog and stores nothing more.
        store("One", "Two", "Three", "Four", "Five")
        openAffirmations()
        write("Six")
        assertEquals("unlockPremiumFragment", destination())
        assertTrue(AppTestSupport.texts(dialog().window!!.decorView).contains("Limit reached"))
        assertEquals(5, stored().size)
    }

    @Test
    fun aSuggestionWithFiveStoredOpensThePremiumScreenWhenNotSignedIn() {
        // Removing USER gives the not-signed-in case; the tab is then reached by navigating to its
        // destination directly.
        prefs.edit().remove("USER").commit()
        store("One", "Two", "Three", "Four", "Five")
        activity = AppTestSupport.launchMain()
        activity.navController.navigate(R.id.affirmationsFragment)
        pause()
        adopt(0)
        assertEquals("unlockPremiumFragment", destination())
        assertTrue(AppTestSupport.texts(dialog().window!!.decorView).contains("Limit reached"))
    }

    @Test
    fun aWrittenAffirmationWithADailyReminderKeepsItsWork() {
        openAffirmations()
        write("I rest well.")
        // Set a time after writing leads to the same time picker as adopting a suggestion.
        click("Set a time", dialog().window!!.decorView)
        pickTime()
        val row = stored().single()
        assertEquals("I rest well.", row.title)
        assertEquals(WorkInfo.State.ENQUEUED, work(row.scheduledWorkId)!!.state)
    }

    @Test
    fun premiumUsersKeepARemoteCopy() {
        // With HAS_PREMIUM set, the remote list holds every title: one inserted before launch, one
        // written on screen, and the new title after an edit.
        premium()
        store("One")
        openAffirmations()
        write("Two")
        click("No", dialog().window!!.decorView)
        assertEquals(2, stored().size)
        assertTrue((remote() as List<*>).containsAll(listOf("One", "Two")))
        options(0, "Edit")
        root.findViewById<EditText>(R.id.affirmation_text).setText("Seven")
        click("Save")
        assertTrue((remote() as List<*>).contains("Seven"))
    }
}
