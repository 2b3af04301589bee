/*
 * Robolectric tests drive the circle features through the real UI: creating a circle from home's
 * strip or from the circle graph's welcome, joining one by its code, and reading, paging, sharing
 * and deleting entries in a circle's feed. Each test starts with a fresh process and a stored
 * signed-in user, then launches MainActivity. It checks the navigation destination, the texts on
 * screen, the remote tree through SocialSupport's read and ref, and the local circle table through
 * the DAO. Every tap is followed by settle(), optionally with a condition to wait for, so that
 * queued work has run before anything is asserted.
 */
package com.daltania.gratitudeplus.social

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentHomeBinding
import app.sheets.GratitudeOptionsSheet
import com.daltania.gratitudeplus.AppTestSupport
import com.daltania.gratitudeplus.AppTestSupport.settle
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.app.MainActivity
import com.daltania.gratitudeplus.database.AppDatabase
import com.daltania.gratitudeplus.fragments.circle.CircleFragment
import com.daltania.gratitudeplus.models.Circle
import com.daltania.gratitudeplus.social.SocialSupport.now
import com.daltania.gratitudeplus.social.SocialSupport.read
import com.daltania.gratitudeplus.social.SocialSupport.ref
import com.daltania.gratitudeplus.social.SocialSupport.rows
import com.daltania.gratitudeplus.social.SocialSupport.shownTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class CircleTest {
    private lateinit var activity: MainActivity

    @Before
    fun signedIn() {
        // The process is reset before the user is stored, so every test begins signed in as
        // uid-ada (greeted as "Ada").
        AppTestSupport.freshProcess()
        AppTestSupport.storeUser()
    }

    /**
     * Each call gets a new single-thread executor and blocks on get() until the work finishes,
     * returning its result or rethrowing its failure wrapped by the executor.
     */
    private fun <T> onDatabaseThread(work: () -> T): T = Executors.newSingleThreadExecutor().submit(work).get()
    /**
     * This is a getter, so every use asks AppDatabase.getInstance for the DAO again instead of
     * holding one.
     */
    private val circles get() = AppDatabase.getInstance(AppTestSupport.app).circleDao()
    /**
     * This is used as the wait condition inside settle { }, as well as for plain assertions.
     */
    private fun at(destination: Int) = AppTestSupport.destination(activity) == destination
    private fun screenTexts() = shownTexts(activity.window.decorView)
    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        settle()
    }

    /** From the strip's "new circle" tile (after 0 circles) to the kinds of circle. */
    private fun startCircleFlow() {
        // With no circles stored, strip position 2 is the "new circle" tile.
        activity = AppTestSupport.launchMain()
        SocialSupport.tapStrip(activity, 2)
        settle { at(R.id.createCircleFragment) }
    }

    /** Where sign-up leaves the user (ActionCallback kind 7: the circle graph from its welcome), on to the kinds. */
    private fun startCircleFlowFromSignup() {
        activity = AppTestSupport.launchMain()
        // Replacing the controller's graph with the circle graph, started at its welcome, puts the
        // user where sign-up leaves them.
        val graph = activity.navController.navInflater.inflate(R.navigation.circle_graph)
        graph.setStartDestination(R.id.circleWelcomeFragment)
        activity.navController.graph = graph
        settle()
        assertEquals("Welcome, Ada!", activity.findViewById<TextView>(R.id.create_circle_text1).text.toString())
        click(R.id.continue_button)
        settle { at(R.id.createCircleFragment) }
    }

    /**
     * Only a dialog that is still showing counts, so after one is closed this reads null until the
     * next dialog appears.
     */
    private val dialog: Dialog? get() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The one-button dialog's title and message, closed with its button. */
    private fun closeDialog(): List<String> {
        // Waits up to 2000 ms for the dialog. Its last shown text is the button's label, which
        // dropLast(1) removes, leaving the title and the message.
        settle(2000) { dialog != null }
        val shown = dialog!!
        val texts = shownTexts(shown.window!!.decorView).dropLast(1)
        shown.findViewById<View>(R.id.no_btn).performClick()
        settle()
        return texts
    }

    @Test
    fun circleIsNamedCreatedAndItsInvitationShared() {
        startCircleFlow()
        val kinds = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Each kind row must hold exactly one text; single() fails otherwise.
        assertEquals(listOf("Partner", "Family", "Friends", "Other"), rows(kinds).map { it.single() })
        // Child 1 is "Family", which is why the name field's hint is "Family circle".
        kinds.getChildAt(1).performClick()
        settle()
        assertTrue(at(R.id.circleNameFragment))
        val name = activity.findViewById<EditText>(R.id.circle_name_text)
        assertEquals("Family circle", name.hint.toString())
        // Continuing with the field empty only shows an error; nothing is written under "circles".
        click(R.id.continue_layout)
        assertTrue(screenTexts().contains("Please give your circle a name."))
        assertFalse(read("circles").exists())

        // The surrounding spaces are trimmed away before the name is stored as "Home team".
        name.setText("  Home team ")
        click(R.id.continue_layout)
        settle(3000) { at(R.id.shareCircleInviteFragment) }
        val circle = read("circles").children.single()
        val code = circle.child("circleCode").value as String
        // The code is derived from the push key: hyphens removed, upper-cased, then characters 2
        // to 7. For example, "-Nab3x-Yz9q" becomes "NAB3XYZ9Q" and then "B3XYZ9".
        assertEquals(circle.key!!.replace("-", "").uppercase().substring(2, 8), code)
        assertEquals("Home team", circle.child("circleName").value)
        // The new circle's key is recorded under the user's circles and stored locally with the
        // same code.
        assertEquals(circle.key, read("users/uid-ada/circles").children.single().value)
        assertEquals(listOf(circle.key to code), onDatabaseThread { circles.getCircles() }.map { it.id to it.circleCode })
        assertTrue(screenTexts().contains(code))

        click(R.id.share_layout)
        // Sharing starts a chooser, so the test waits until Robolectric records a started
        // activity.
        settle(2000) { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The shared text is carried by the inner intent wrapped in the chooser's EXTRA_INTENT.
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("Home team") && text.contains(code))

        // Tapping the code finishes the flow at home with nothing left beneath it on the back
        // stack.
        click(R.id.circle_code_text)
        settle(2000) { at(R.id.homeFragment) }
        assertEquals(null, activity.navController.previousBackStackEntry)
    }

    private fun openJoin() {
        activity.findViewById<View>(R.id.text_join).performClick()
        // The debounced tap (200 ms) navigates on the main thread, once its looper runs.
        Thread.sleep(300)
        assertTrue(at(R.id.createCircleFragment))
        settle { at(R.id.circleJoinFragment) }
    }

    /**
     * This only fills in the code and taps join; the caller reads the resulting dialog with
     * closeDialog().
     */
    private fun joinWith(code: String) {
        activity.findViewById<EditText>(R.id.circle_code_text).setText(code)
        click(R.id.join_layout)
    }

    @Test
    fun circleIsJoinedByItsCode() {
        ref("circles/c1").setValue(mapOf("id" to "c1", "circleName" to "Book club", "circleCode" to "ABC123"))
        startCircleFlow()
        openJoin()
        // A five-character code gets the generic failure, while the unknown six-character code
        // below gets "Circle not found". Neither one adds a member.
        joinWith("ABC12")
        assertEquals(listOf("Something went wrong", "Could not join the circle. Please try again."), closeDialog())
        joinWith("XYZ999")
        assertEquals("Circle not found", closeDialog().first())
        assertFalse(read("circles/c1/members").exists())

        joinWith("ABC123")
        assertEquals(listOf("Welcome to the circle", "You have joined the circle."), closeDialog())
        val member = read("circles/c1/members").children.single()
        assertEquals("uid-ada", member.child("id").value)
        // The member record carries the user's id and the push token set up for tests.
        assertEquals("hello_push", member.child("pushToken").value)
        assertEquals("c1", read("users/uid-ada/circles").children.single().value)
        settle(2000) { at(R.id.homeFragment) }

        // Home's strip holds the joined circle and opens its feed; a second join is refused.
        SocialSupport.tapStrip(activity, 2)
        // The feed is the primary navigation fragment of the nested host inside home's container.
        val feed = SocialSupport.home(activity).childFragmentManager.findFragmentById(R.id.home_container)!!
            .childFragmentManager.primaryNavigationFragment as CircleFragment
        assertEquals("Book club", feed.currentCircle.circleName)
        // Now that one circle exists, the "new circle" tile has moved to position 3.
        SocialSupport.tapStrip(activity, 3)
        settle { at(R.id.createCircleFragment) }
        openJoin()
        joinWith("ABC123")
        assertEquals(listOf("Already a member", "You are already in this circle."), closeDialog())
        // The refused second join leaves the single member in place.
        assertEquals(1L, read("circles/c1/members").childrenCount)
    }

    @Test
    fun aCircleJoinedRightAfterSignupSharesAndGoesOnToTheFirstGratitude() {
        ref("circles/c1").setValue(mapOf("id" to "c1", "circleName" to "Book club", "circleCode" to "ABC123"))
        startCircleFlowFromSignup()
        openJoin()
        joinWith("ABC123")
        closeDialog()
        settle(2000) { at(R.id.createGratitudeFragment) }
        // This reads the default shared preferences file (package name plus "_preferences", mode
        // 0).
        assertTrue(activity.getSharedPreferences(activity.packageName + "_preferences", 0).getBoolean("IS_GRATITUDE_PUBLIC", false))
    }

    @Test
    fun aCircleAlreadyStoredIsNotJoinedAgain() {
        ref("circles/c1").setValue(mapOf("id" to "c1", "circleName" to "Book club", "circleCode" to "ABC123"))
        // The circle exists only as a local row, with no remote member and no entry under the
        // user. The join is still refused, and the screen stays on the join form.
        onDatabaseThread { circles.insertCircle(Circle(id = "c1", circleName = "Book club", circleCode = "ABC123")) }
        activity = AppTestSupport.launchMain()
        SocialSupport.tapStrip(activity, 3)
        settle { at(R.id.createCircleFragment) }
        openJoin()
        joinWith("ABC123")
        assertEquals(listOf("Already a member", "You are already in this circle."), closeDialog())
        assertFalse(read("circles/c1/members").exists())
        assertTrue(at(R.id.circleJoinFragment))
    }

    /** A stored circle "Book club" (c1) with [count] gratitudes k1..k[count], k[count] the user's. */
    private fun openCircle(count: Int): Fragment {
        onDatabaseThread { circles.insertCircle(Circle(id = "c1", circleName = "Book club", circleCode = "ABC123")) }
        for (i in 1..count)
            // The timestamps are now - 1000 + i, so a higher i is newer. For count 3: k1 is at now
            // - 999 and k2 at now - 998, both by uid-bo, and k3 is at now - 997, by uid-ada.
            ref("circles/c1/gratitudes/k$i").setValue(SocialSupport.gratitude("circle thanks $i", now - 1000 + i, if (i == count) "uid-ada" else "uid-bo"))
        activity = AppTestSupport.launchMain()
        SocialSupport.tapStrip(activity, 2)
        return SocialSupport.home(activity).childFragmentManager.findFragmentById(R.id.home_container)!!
            .childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * The last text of each row is the gratitude's text.
     */
    private fun entries(list: RecyclerView) = rows(list).map { it.last() }

    @Test
    fun circleFeedShowsNewestTenThenPagesAndRefreshes() {
        val list = openCircle(12).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Only the newest ten are shown, k12 down to k3.
        assertEquals((12 downTo 3).map { "circle thanks $it" }, entries(list))
        (SocialSupport.home(activity).presenter.binding as FragmentHomeBinding).nestedScrollView.scrollTo(0, 100000)
        SocialSupport.pass(10)
        assertEquals((12 downTo 1).map { "circle thanks $it" }, entries(list))

        // k13 is newest at now. Refreshing goes back to a single page of ten: k13 down to k4.
        ref("circles/c1/gratitudes/k13").setValue(SocialSupport.gratitude("circle thanks 13", now))
        SocialSupport.pullToRefresh(activity)
        SocialSupport.pass(400)
        assertEquals((13 downTo 4).map { "circle thanks $it" }, entries(list))
    }

    @Test
    fun aReusedRowShowsOnlyTheEntriesOfItsNewGratitude() {
        val list = openCircle(2).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The feed is newest first, so k1, now holding three entries, sits at position 1 and k2 at
        // position 0.
        ref("circles/c1/gratitudes/k1/entries").setValue(listOf("circle thanks 1", "rain", "tea"))
        SocialSupport.pullToRefresh(activity)
        SocialSupport.pass(400)
        rows(list)
        // The row that showed k1's three entries is bound to k2, which has one.
        val holder = list.findViewHolderForAdapterPosition(1)!!
        @Suppress("UNCHECKED_CAST")
        (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, 0)
        SocialSupport.pass(100)
        val texts = shownTexts(holder.itemView)
        assertTrue(texts.toString(), texts.contains("circle thanks 2") && texts.none { it in listOf("rain", "tea", "2.", "3.") })
    }

    @Test
    fun emptyCircleInvitesOthersAndComesBack() {
        val feed = openCircle(0)
        // With zero gratitudes, the empty text names the circle.
        assertEquals("Nobody has written in Book club yet. Invite someone to join.",
            feed.requireView().findViewById<TextView>(R.id.welcome_text).text.toString())
        feed.requireView().findViewById<View>(R.id.layout_invite).performClick()
        settle()
        assertTrue(at(R.id.circleInviteFragment))
        assertTrue(screenTexts().contains("ABC123"))
        click(R.id.circle_code_text)
        // Opened from home, the invitation goes back there (a step up, not a new graph).
        settle(2000) { at(R.id.homeFragment) }
    }

    @Test
    fun circleEntryOpensOrIsSharedAndOnlyTheUsersOwnIsDeleted() {
        val feed = openCircle(3)
        val list = feed.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Opens the options sheet of the given row, which is found by its "gratitude_options" tag.
        fun options(row: Int): GratitudeOptionsSheet {
            rows(list)
            list.getChildAt(row).findViewById<View>(R.id.options_icon).performClick()
            settle()
            return feed.parentFragmentManager.findFragmentByTag("gratitude_options") as GratitudeOptionsSheet
        }
        fun tap(sheet: GratitudeOptionsSheet, id: Int) {
            sheet.requireView().findViewById<View>(id).performClick()
            // Waits until the sheet has been dismissed after the tap.
            settle(2000) { feed.parentFragmentManager.findFragmentByTag("gratitude_options") == null }
        }

        // Row 0 is k3, the user's own. Edit is hidden for it, and delete removes k3 remotely,
        // leaving k2 and k1 in the list.
        val own = options(0)
        assertEquals(View.GONE, own.requireView().findViewById<View>(R.id.edit_btn).visibility)
        tap(own, R.id.delete_btn)
        settle { !read("circles/c1/gratitudes/k3").exists() }
        assertEquals(listOf("circle thanks 2", "circle thanks 1"), entries(list))

        // Row 1 is now k1, by uid-bo. Delete is hidden for it, and share navigates with the
        // gratitude passed as JSON in its arguments.
        val other = options(1)
        assertEquals(View.GONE, other.requireView().findViewById<View>(R.id.delete_btn).visibility)
        tap(other, R.id.share_btn)
        assertTrue(at(R.id.shareContentFragment))
        assertTrue(activity.navController.currentBackStackEntry!!.arguments!!.getString("gratitude")!!.contains("\"id\":\"k1\""))
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        SocialSupport.pass(400)

        // Home's screens are built again on the way back.
        val shownList = SocialSupport.home(activity).childFragmentManager.findFragmentById(R.id.home_container)!!
            .childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        rows(shownList)
        // The rebuilt list's first row is k2, and tapping it opens its details.
        shownList.getChildAt(0).performClick()
        settle()
        assertTrue(at(R.id.gratitudeDetailsFragment))
        assertTrue(activity.navController.currentBackStackEntry!!.arguments!!.getString("gratitude")!!.contains("\"id\":\"k2\""))
    }
}
