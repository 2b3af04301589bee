/*
 * Exercises the home screen and the gratitude editor, journal, details and share screens end to
 * end under Robolectric, seeding Room and a signed-in user first. Database work goes through one
 * background executor because Room rejects the main thread, while pass advances both real time and
 * the main looper's clock so debounced clicks and delayed posts complete. Helpers reach the
 * current screen through the primary navigation fragment and the journal through the home
 * presenter. rtdb reads the Firebase Realtime Database, so remote writes can be checked alongside
 * Room and the default SharedPreferences. Each test seeds data, launches MainActivity, then taps
 * views as a user would.
 */
package com.daltania.gratitudeplus.home

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.preference.PreferenceManager
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import adapters.EntriesAdapter
import app.adapters.GratitudeAdapter
import app.analytics.identifyCalls
import app.binding.FragmentGratitudeDetailsBindingImpl
import app.binding.FragmentShareContentBindingImpl
import app.binding.FragmentHomeBinding
import app.sheets.GratitudeOptionsSheet
import app.sheets.ShareGratitudeSheet
import app.storage.AppDatabaseProvider
import com.daltania.gratitudeplus.AppTestSupport
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.app.MainActivity
import com.daltania.gratitudeplus.fragments.CommunityFragment
import com.daltania.gratitudeplus.fragments.HomeFragment
import com.daltania.gratitudeplus.fragments.JournalFragment
import com.daltania.gratitudeplus.fragments.circle.CircleFragment
import com.daltania.gratitudeplus.fragments.gratitude.CreateGratitudeFragment
import com.daltania.gratitudeplus.fragments.gratitude.EditGratitudeFragment
import com.daltania.gratitudeplus.fragments.gratitude.GratitudeDetailsFragment
import com.daltania.gratitudeplus.fragments.gratitude.ShareContentFragment
import com.daltania.gratitudeplus.models.Circle
import com.daltania.gratitudeplus.models.Gratitude
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.util.concurrent.Executors

/** The home screen and the gratitude screens (J12–J21), run as a user runs them. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    /**
     * A single thread runs every database call, so the inserts and reads a test submits happen in
     * submission order.
     */
    private val io = Executors.newSingleThreadExecutor()
    /**
     * These are getters and not stored values: a stored value would be resolved when the test
     * instance is built, before signedIn runs freshProcess.
     */
    private val db get() = AppDatabaseProvider[AppTestSupport.app]!!
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(AppTestSupport.app)

    // Room refuses the main thread, as the app's io scheduler does.
    private fun <T> onIo(block: () -> T): T = io.submit(block).get()

    /** Lets debounced clicks, background work and the screens' delayed posts run. */
    private fun pass(ms: Long = 400) {
        // The real sleep lets executor and network threads make progress; idleFor then moves the
        // paused main looper forward by the same amount, so posts scheduled for that delay run.
        Thread.sleep(ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        AppTestSupport.settle()
    }

    /**
     * The current screen is the primary navigation fragment of the nav host held in
     * main_container.
     */
    private fun top(a: MainActivity): Fragment =
        a.supportFragmentManager.findFragmentById(R.id.main_container)!!.childFragmentManager.primaryNavigationFragment!!

    private fun home(a: MainActivity) = top(a) as HomeFragment
    /**
     * The journal is not a navigation destination but the page the home presenter reports as
     * primary, and it is a JournalFragment only while My entries is selected.
     */
    private fun journal(a: MainActivity) = home(a).presenter.findPrimaryFragment() as JournalFragment
    /**
     * Turns the destination id into its resource entry name, so assertions compare against the
     * graph's id names such as "homeFragment".
     */
    private fun screen(a: MainActivity) = a.resources.getResourceEntryName(AppTestSupport.destination(a)!!)
    /**
     * Each row of a gratitude list layout holds its own gratitude_text field; i counts rows from
     * zero.
     */
    private fun row(layout: ViewGroup, i: Int) = layout.getChildAt(i).findViewById<EditText>(R.id.gratitude_text)

    private fun rtdb(path: String): Any? {
        var value: Any? = null
        // The read completes asynchronously, so value stays null when nothing exists at the path
        // or when the listener has not run by the time settle returns.
        FirebaseDatabase.getInstance().getReference(path).get().addOnSuccessListener { value = it.value }
        AppTestSupport.settle()
        return value
    }

    private fun store(vararg gratitudes: Gratitude) = onIo { gratitudes.forEach { db.gratitudeDao().insert(it) } }

    private fun launchWith(vararg gratitudes: Gratitude): MainActivity {
        // The entries are stored before launch, so the journal's first load already sees them.
        store(*gratitudes)
        val a = AppTestSupport.launchMain()
        // Two passes give the launch and the journal load that follows it time to finish.
        pass(); pass()
        return a
    }

    private fun openCreate(a: MainActivity): CreateGratitudeFragment {
        (home(a).binding as FragmentHomeBinding).fab.performClick()
        pass(); pass()
        return top(a) as CreateGratitudeFragment
    }

    private fun options(a: MainActivity, position: Int = 0): GratitudeOptionsSheet {
        val j = journal(a)
        // Position 0 is the newest entry, because the journal sorts newest first.
        j.binding.recycler.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.options_icon).performClick()
        pass()
        // The options sheet is added to the journal's parent fragment manager under the
        // "gratitude_options" tag.
        return j.parentFragmentManager.findFragmentByTag("gratitude_options") as GratitudeOptionsSheet
    }

    /**
     * sun is newer than tea (1_700_000_000 against 1_600_000_000 epoch seconds), so it sorts
     * first; its four entries and its location are what the edit and details tests check.
     */
    private val sun = Gratitude(entries = listOf("New sun", "Bread", "Cat", "Walk"), prompt = "What made you smile?", timestamp = 1_700_000_000.0, location = "Spain")
    private val tea = Gratitude(entries = listOf("Old tea", "Rain"), prompt = "Small things", timestamp = 1_600_000_000.0)

    @Before
    fun signedIn() {
        AppTestSupport.freshProcess()
        // Every test runs as the user from storeUser in a fresh process; the name and uid checked
        // after a save come from that user.
        AppTestSupport.storeUser()
    }

    @Test
    fun j12_circleStripSwitchesSections() {
        // The circle name carries surrounding spaces, which the strip must show trimmed.
        onIo { db.circleDao().insertCircle(Circle(id = "c1", circleName = " Book club ", circleCode = "ABC")) }
        val a = launchWith()
        val binding = home(a).binding as FragmentHomeBinding
        val strip = binding.footer.recyclerView
        // The strip lists My entries, Community, one item per stored circle, then New circle, and
        // pull to refresh starts off on the journal.
        assertEquals(listOf("My entries", "Community", "Book club", "New circle"), AppTestSupport.texts(strip))
        assertFalse(binding.swipeRefreshLayout.isEnabled)
        fun tap(position: Int) {
            strip.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            pass()
        }
        tap(1)
        assertTrue(home(a).presenter.findPrimaryFragment() is CommunityFragment)
        // Pull to refresh is on only while the community page is shown, and it turns off again
        // back on the journal.
        assertTrue(binding.swipeRefreshLayout.isEnabled)
        tap(2)
        val circle = home(a).presenter.findPrimaryFragment() as CircleFragment
        assertEquals("c1", circle.currentCircle.id)
        tap(0)
        assertTrue(home(a).presenter.findPrimaryFragment() is JournalFragment)
        assertFalse(binding.swipeRefreshLayout.isEnabled)
        // The last item does not switch pages; it navigates to circle creation.
        tap(3)
        assertEquals("createCircleFragment", screen(a))
    }

    @Test
    fun j13_newGratitudeButtonOpensTheEditor() {
        val a = launchWith()
        val create = openCreate(a)
        assertEquals("createGratitudeFragment", screen(a))
        // A new entry starts with three rows, the promptsList_prompt5 prompt and the audience
        // label Private.
        assertEquals(3, create.binding.gratitudesListLayout.childCount)
        assertEquals(AppTestSupport.app.getString(R.string.promptsList_prompt5), create.binding.promptText.text.toString())
        assertEquals("Private", create.binding.dateText.text.toString())
    }

    @Test
    fun j14_notesButtonOpensTheNotesInbox() {
        val a = launchWith()
        (home(a).binding as FragmentHomeBinding).emptyState.addButton.performClick()
        pass()
        assertEquals("notesFragment", screen(a))
    }

    @Test
    fun j15_journalListsOwnGratitudesNewestFirst() {
        val a = launchWith(tea, sun)
        val j = journal(a)
        val adapter = j.binding.recycler.adapter as GratitudeAdapter
        // tea was stored first, yet sun is listed first; TOTAL_GRATITUDES records the two stored
        // entries.
        assertEquals(listOf("New sun", "Old tea"), adapter.items.map { it.entries[0] })
        assertEquals(2, prefs.getInt("TOTAL_GRATITUDES", 0))
        val first = AppTestSupport.texts(j.binding.recycler.getChildAt(0))
        // Rows are numbered "1.", "2.", "3." next to their entries on each card.
        assertTrue(first.containsAll(listOf("1.", "New sun", "2.", "Bread", "3.", "Cat")))
        assertEquals(View.GONE, j.binding.progress.visibility)

        // Scrolled to the end: the next page is empty and its loading row goes again.
        j.presenter.pageOffset += j.presenter.pageSize
        // With pageOffset one pageSize further on, the query starts past both stored entries, so
        // the page it loads is empty.
        j.presenter.loadGratitudes(false)
        pass()
        assertEquals(2, adapter.itemCount)
    }

    @Test
    fun j16_entryOptionsDeleteRemovesTheEntry() {
        val a = launchWith(tea, sun)
        val sheet = options(a)
        // The sheet's heading is built from the entry's timestamp as a weekday, month, day and
        // year.
        assertTrue(AppTestSupport.texts(sheet.requireView()).contains("Gratitude from Tuesday, Nov 14, 2023"))
        sheet.requireView().findViewById<View>(R.id.delete_btn).performClick()
        pass(); pass()
        // Deleting removes the entry both from Room and from the adapter, leaving only tea, and
        // dismisses the sheet.
        assertEquals(listOf("Old tea"), onIo { db.gratitudeDao().loadAllGratitudesCached(null) }.map { it.entries[0] })
        assertEquals(listOf("Old tea"), (journal(a).binding.recycler.adapter as GratitudeAdapter).items.map { it.entries[0] })
        assertFalse(sheet.isAdded)
    }

    @Test
    fun j17_writeAndSaveAGratitude() {
        val telephony = AppTestSupport.app.getSystemService(TelephonyManager::class.java)
        // The SIM country "DE" is where the saved location "Germany" comes from in this test.
        shadowOf(telephony).setSimCountryIso("DE")
        val a = launchWith()
        val create = openCreate(a)
        val rows = create.binding.gratitudesListLayout
        // Spaces around an entry are stripped on save, and the untouched third row is saved as an
        // empty entry, so three entries are kept.
        row(rows, 0).setText(" Morning sun ")
        row(rows, 1).setText("Letters")
        create.binding.sendText.performClick()
        pass(); pass()

        assertEquals("homeFragment", screen(a))
        val saved = onIo { db.gratitudeDao().loadAllGratitudesCached(null) }.single()
        assertEquals(listOf("Morning sun", "Letters", ""), saved.entries)
        assertEquals(AppTestSupport.app.getString(R.string.promptsList_prompt5), saved.prompt)
        assertEquals("Ada Lovelace", saved.name)
        assertEquals("Germany", saved.location)
        // Own entries go under users/<uid>/gratitudes as one pushed child; the public gratitudes
        // path stays empty because the audience is Private.
        val remote = (rtdb("users/uid-ada/gratitudes") as Map<*, *>).values.single() as Map<*, *>
        assertEquals(listOf("Morning sun", "Letters", ""), remote["entries"])
        assertEquals("uid-ada", remote["userID"])
        assertNull(rtdb("gratitudes"))
        // A first entry starts both streaks at 1 and records LAST_GRATITUDE_TIMESTAMP in seconds,
        // checked to lie within the last minute.
        assertEquals(1, prefs.getInt("CURRENT_STREAK", 0))
        assertEquals(1, prefs.getInt("LONGEST_STREAK", 0))
        assertTrue(System.currentTimeMillis() / 1000 - prefs.getLong("LAST_GRATITUDE_TIMESTAMP", 0) < 60)
        // The last analytics identify call, made on save, carries the user id and the new current
        // streak of 1.
        val (userId, traits) = identifyCalls.last()
        assertEquals("uid-ada", userId)
        assertEquals(1, traits["currentStreak"])
        assertEquals(listOf("Morning sun"), (journal(a).binding.recycler.adapter as GratitudeAdapter).items.map { it.entries[0] })
    }

    @Test
    fun journalCountsEachEntryOnceWhenShownAgainAndEmptiesWhenAllAreDeleted() {
        val a = launchWith()
        // Each write opens a fresh editor from the home button, fills only the first row and sends
        // it.
        fun write(count: Int) = repeat(count) {
            val create = openCreate(a)
            row(create.binding.gratitudesListLayout, 0).setText("Entry")
            create.binding.sendText.performClick()
            pass(); pass()
        }
        write(2)
        assertEquals(2, prefs.getInt("TOTAL_GRATITUDES", 0))
        write(3)
        // 5 after writing 2 and then 3 more: each entry counts once, although the journal is shown
        // again after every save.
        assertEquals(5, prefs.getInt("TOTAL_GRATITUDES", 0))
        a.findViewById<View>(R.id.navigation_profile).performClick()
        pass()
        // The profile tab shows the same total as text.
        assertEquals("5", a.findViewById<android.widget.TextView>(R.id.total_gratitudes_text).text.toString())

        a.findViewById<View>(R.id.navigation_home).performClick()
        pass(); pass()
        // Five deletes, always at position 0, empty the journal; it then shows its empty container
        // and hides the list.
        repeat(5) {
            options(a).requireView().findViewById<View>(R.id.delete_btn).performClick()
            pass(); pass()
        }
        assertEquals(View.VISIBLE, journal(a).binding.container.visibility)
        assertEquals(View.GONE, journal(a).binding.recycler.visibility)
    }

    @Test
    fun j18_audienceSheetSharesPubliclyAndWithACircle() {
        onIo {
            db.circleDao().insertCircle(Circle(id = "c1", circleName = "Book club", circleCode = "ABC"))
            db.circleDao().insertCircle(Circle(id = "c2", circleName = "Family", circleCode = "DEF"))
        }
        val a = launchWith()
        val create = openCreate(a)
        // Tapping the audience label opens the sharing sheet under the "gratitude_sharing_options"
        // tag, listing the public feed and each stored circle.
        create.binding.dateText.performClick()
        pass()
        val sheet = create.parentFragmentManager.findFragmentByTag("gratitude_sharing_options") as ShareGratitudeSheet
        val view = sheet.requireView()
        assertTrue(AppTestSupport.texts(view).containsAll(listOf("Public feed", "Book club", "Family")))
        // parent_layout switches public sharing; the following taps change circle choices, once
        // through a row's item view and once through a row's check box.
        view.findViewById<View>(R.id.parent_layout).performClick()
        pass()
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        pass()
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<CompoundButton>(R.id.selection_check_box).performClick()
        view.findViewById<View>(R.id.done_text).performClick()
        pass(); pass()

        // The label joins public sharing with the number of chosen circles, and the choices
        // persist: IS_GRATITUDE_PUBLIC is set and only Family has sharingEnabled.
        assertEquals("Public + 1 Circle", create.binding.dateText.text.toString())
        assertFalse(sheet.isAdded)
        assertTrue(prefs.getBoolean("IS_GRATITUDE_PUBLIC", false))
        assertEquals(listOf("Book club:false", "Family:true"), onIo { db.circleDao().getCircles() }.map { "${it.circleName}:${it.sharingEnabled}" })

        row(create.binding.gratitudesListLayout, 0).setText("Friends")
        create.binding.sendText.performClick()
        pass(); pass()
        // A public entry with one chosen circle is written once to the public gratitudes path and
        // once under that circle, while the unchosen circle gets nothing.
        assertEquals(1, (rtdb("gratitudes") as Map<*, *>).size)
        assertEquals(1, (rtdb("circles/c2/gratitudes") as Map<*, *>).size)
        assertNull(rtdb("circles/c1"))
    }

    @Test
    fun j19_editAGratitudeSavesItLocally() {
        val a = launchWith(sun)
        // The PROMPT preference now differs from the entry's own prompt; the saved edit must take
        // this preference value even though the editor shows the old prompt.
        prefs.edit().putString("PROMPT", "A new prompt").apply()
        options(a).requireView().findViewById<View>(R.id.edit_btn).performClick()
        pass()
        val edit = top(a) as EditGratitudeFragment
        // The editor shows the entry's stored prompt and one row for each existing entry, four
        // here.
        assertEquals("What made you smile?", edit.binding.promptText.text.toString())
        assertEquals(4, edit.binding.gratitudesListLayout.childCount)
        row(edit.binding.gratitudesListLayout, 0).setText("New sunshine ")
        // nameText is what saves on the edit screen; the trailing space typed into the first row
        // is trimmed on save.
        edit.binding.nameText.performClick()
        pass(); pass()

        assertEquals("homeFragment", screen(a))
        val saved = onIo { db.gratitudeDao().loadAllGratitudesCached(null) }.single()
        assertEquals(listOf("New sunshine", "Bread", "Cat", "Walk"), saved.entries)
        // The original timestamp and location survive the edit unchanged.
        assertEquals(1_700_000_000.0, saved.timestamp, 0.0)
        assertEquals("A new prompt", saved.prompt)
        assertEquals("Spain", saved.location)
        // Not premium: nothing is written remotely.
        assertNull(rtdb("users"))
    }

    @Test
    fun j20_detailsShowTheEntriesAndShare() {
        val a = launchWith(sun)
        // Tapping a journal row opens the details screen for that entry.
        journal(a).binding.recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        pass()
        assertEquals("gratitudeDetailsFragment", screen(a))
        val details = top(a) as GratitudeDetailsFragment
        val texts = AppTestSupport.texts(details.requireView())
        assertTrue(texts.containsAll(listOf("What made you smile?", "1.", "New sun", "Spain")))
        assertEquals(sun.entries, (details.binding.entriesList.adapter as EntriesAdapter).items)
        // The expected date is formatted in the system default zone with the same pattern, so the
        // comparison holds whatever zone the test runs in.
        val written = java.time.Instant.ofEpochSecond(1_700_000_000).atZone(java.time.ZoneId.systemDefault())
        assertEquals(java.time.format.DateTimeFormatter.ofPattern("EEEE, MMMM dd, yyyy, h:mm a").format(written),
            (details.binding as FragmentGratitudeDetailsBindingImpl).dateText.text.toString())
        (details.binding as FragmentGratitudeDetailsBindingImpl).drawMeFrame.performClick()
        pass()
        // drawMeFrame leads on to the share screen, which numbers each entry with its position, as
        // in "1. New sun".
        assertEquals("shareContentFragment", screen(a))
        assertEquals("1. New sun", (top(a) as ShareContentFragment).binding.moodOne.secondaryText.text.toString())
    }

    @Test
    fun j21_shareAGratitudeAsAnImage() {
        val a = launchWith(sun)
        options(a).requireView().findViewById<View>(R.id.share_btn).performClick()
        pass()
        val share = top(a) as ShareContentFragment
        val view = share.requireView()
        // The first child of the color3 group picks that background, and the presenter's
        // backgroundColor holds it as an ARGB int.
        view.findViewById<ViewGroup>(R.id.color3).getChildAt(0).performClick()
        pass()
        assertEquals(0xFFC8E6C9.toInt(), share.presenter.backgroundColor.get())
        (share.binding as FragmentShareContentBindingImpl).contentFrame.performClick()
        pass(); pass()

        // Tapping the content frame renders the card into images/shared_image.png in the cache
        // directory and offers it through a chooser.
        val file = File(AppTestSupport.app.cacheDir, "images/shared_image.png")
        assertTrue(file.length() > 0)
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        // The inner SEND intent grants read access to its URI, which is served by the app's file
        // provider authority.
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.daltania.gratitudeplus.fileprovider", uri.authority)
    }

    @Test
    fun quotesAndAffirmationsReachTheShareScreen() {
        val a = launchWith()
        // The share screen accepts either a plain "quote" argument or an "affirmation" given as
        // JSON, whose title is shown between quote marks on lines of its own.
        a.navController.navigate(R.id.shareContentFragment, bundleOf("quote" to "Be kind."))
        pass()
        assertTrue(AppTestSupport.texts(top(a).requireView()).contains("Be kind."))
        a.navController.navigate(R.id.shareContentFragment, bundleOf("affirmation" to "{\"title\":\"I am calm\"}"))
        pass()
        assertTrue(AppTestSupport.texts(top(a).requireView()).contains("\"\nI am calm\n\""))
    }

    @Test
    fun streakIsResetOnlyAfterTheContinuationLimit() {
        val now = System.currentTimeMillis() / 1000
        // 47 hours since the last entry keeps a streak of 4 through launch.
        prefs.edit().putInt("CURRENT_STREAK", 4).putLong("LAST_GRATITUDE_TIMESTAMP", now - 47 * 3600).apply()
        val a = launchWith(sun)
        assertEquals(4, prefs.getInt("CURRENT_STREAK", 0))
        prefs.edit().putLong("LAST_GRATITUDE_TIMESTAMP", now - 49 * 3600).apply()
        (home(a).binding as FragmentHomeBinding).footer.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        pass()
        // Switching to Community and back reloads the journal; at 49 hours that resets the streak
        // to 0, so the reset limit lies after 47 and no later than 49 hours.
        home(a).binding.footer.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        pass()
        assertEquals(0, prefs.getInt("CURRENT_STREAK", -1))
    }

    @Test
    fun theFirstRowIsRequiredAndRowsStopAtSix() {
        val a = launchWith()
        val create = openCreate(a)
        val rows = create.binding.gratitudesListLayout
        // The loop runs six times (2 until 8), each pressing Next on the current last row to add a
        // row after the starting three; the count stops at 6.
        for (i in 2 until 8) row(rows, rows.childCount - 1).onEditorAction(EditorInfo.IME_ACTION_NEXT)
        assertEquals(6, rows.childCount)
        // Only the second row is filled, so the save is refused: nothing is stored, the editor
        // stays, and a snackbar shows empty_gratitude.
        row(rows, 1).setText("Only the second row")
        create.binding.sendText.performClick()
        pass()
        assertEquals("createGratitudeFragment", screen(a))
        assertTrue(onIo { db.gratitudeDao().loadAllGratitudesCached(null) }.isEmpty())
        assertEquals(AppTestSupport.app.getString(R.string.empty_gratitude),
            a.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
    }

    @Test
    fun premiumEditsAreWrittenToBothRemoteCopies() {
        // With HAS_PREMIUM set, an edit is written remotely both under the user and at the public
        // path under the same id.
        prefs.edit().putBoolean("HAS_PREMIUM", true).apply()
        val a = launchWith()
        val shared = sun.copy(id = "g1", userID = "uid-ada")
        // The entry reaches the edit screen as Gson JSON in the "gratitude" argument; its id g1 is
        // the key of both remote copies.
        home(a).findNavController().navigate(R.id.action_homeFragment_to_editGratitudeFragment, bundleOf("gratitude" to Gson().toJson(shared)))
        pass()
        val edit = top(a) as EditGratitudeFragment
        row(edit.binding.gratitudesListLayout, 1).setText("Fresh bread")
        edit.binding.nameText.performClick()
        pass(); pass()
        assertEquals(listOf("New sun", "Fresh bread", "Cat", "Walk"), (rtdb("users/uid-ada/gratitudes/g1") as Map<*, *>)["entries"])
        assertEquals(listOf("New sun", "Fresh bread", "Cat", "Walk"), (rtdb("gratitudes/g1") as Map<*, *>)["entries"])
    }
}
