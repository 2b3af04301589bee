/*
 * Drives the community feed inside home under Robolectric. Before each test, a fresh process gets
 * a stored user and 13 gratitudes, the main activity is launched and strip position 1 opens the
 * feed. The feed, presenter, list and bar getters walk the fragment and binding chain again on
 * every read, so they always reach the feed that is shown at that moment. Each user action is
 * followed by a settle or a pass of the clock, so posted work and database writes have finished
 * before the test asserts on views or stored data.
 */
package com.daltania.gratitudeplus.social

import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import app.sheets.ExploreFeedOptionsSheet
import com.daltania.gratitudeplus.database.AppDatabase
import com.daltania.gratitudeplus.models.FavoriteGratitude
import java.util.concurrent.Executors
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.FragmentHomeBinding
import app.binding.FragmentCommunityBinding
import app.gratitude.loaders.CommunityNotePresenter
import com.daltania.gratitudeplus.AppTestSupport
import com.daltania.gratitudeplus.AppTestSupport.settle
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.app.MainActivity
import com.daltania.gratitudeplus.fragments.CommunityFragment
import com.daltania.gratitudeplus.social.SocialSupport.now
import com.daltania.gratitudeplus.social.SocialSupport.read
import com.daltania.gratitudeplus.social.SocialSupport.ref
import com.daltania.gratitudeplus.social.SocialSupport.rows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDisplay
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class CommunityTest {
    private lateinit var activity: MainActivity

    @Before
    fun openFeed() {
        AppTestSupport.freshProcess()
        AppTestSupport.storeUser()
        // Timestamps rise with the index: g1 is now-999 and g13 is now-987. So newest-first order
        // is g13 down to g1, and a gratitude written later at now sorts before them all.
        for (i in 1..13) ref("gratitudes/g$i").setValue(SocialSupport.gratitude("thanks $i", now - 1000 + i))
        activity = AppTestSupport.launchMain()
        SocialSupport.tapStrip(activity, 1)
    }

    /**
     * Home's container fragment, then its primary navigation fragment. The getter throws if
     * another section is in front, so it is only read while the feed is open.
     */
    private val feed: CommunityFragment
        get() = SocialSupport.home(activity).childFragmentManager.findFragmentById(R.id.home_container)!!
            .childFragmentManager.primaryNavigationFragment as CommunityFragment
    private val presenter: CommunityNotePresenter
        get() = (feed.getViewDataBinding() as FragmentCommunityBinding).journalsViewModel
    private val list: RecyclerView get() = feed.requireView().findViewById(R.id.recycler_view)

    /**
     * Gives one entry per laid-out row, or null for a row with no text starting with "thanks". A
     * row that is not a gratitude therefore makes the list comparisons fail.
     */
    private fun firstTexts() = rows(list).map { it.firstOrNull { t -> t.startsWith("thanks") } }

    @Test
    fun feedShowsNewestTenThenPagesAndRefreshes() {
        // The first page holds ten gratitudes, newest first: 13, 12 and so on down to 4.
        assertEquals((13 downTo 4).map { "thanks $it" }, firstTexts())
        val scroll = (SocialSupport.home(activity).presenter.binding as FragmentHomeBinding).nestedScrollView
        // The scroll goes far past the content, and NestedScrollView clamps it to the bottom,
        // which loads the remaining three.
        scroll.scrollTo(0, 100000)
        settle()
        assertEquals((13 downTo 1).map { "thanks $it" }, firstTexts())

        ref("gratitudes/g14").setValue(SocialSupport.gratitude("thanks 14", now))
        // The refresh replaces the list rather than adding to it. With g14 newest, the first page
        // is again ten rows (14 down to 5), and the earlier pages are gone.
        SocialSupport.pullToRefresh(activity)
        assertEquals((14 downTo 5).map { "thanks $it" }, firstTexts())
    }

    @Test
    fun aReusedRowShowsOnlyTheEntriesOfItsNewGratitude() {
        ref("gratitudes/g13/entries").setValue(listOf("thanks 13", "rain", "tea"))
        // The refresh makes the feed read g13's three entries.
        SocialSupport.pullToRefresh(activity)
        // Lays the list out so that position 0 has a holder to rebind.
        rows(list)
        // The row that showed g13's three entries is bound to g12, which has one.
        val holder = list.findViewHolderForAdapterPosition(0)!!
        @Suppress("UNCHECKED_CAST")
        (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, 1)
        // Lets work posted with a delay of up to 100 run, in case binding finishes later.
        SocialSupport.pass(100)
        val texts = SocialSupport.shownTexts(holder.itemView)
        // The row's texts are the failure message. No text of g13's extra entries may survive the
        // rebind.
        assertTrue(texts.toString(), texts.contains("thanks 12") && texts.none { it in listOf("rain", "tea", "2.", "3.") })
    }

    /** The soft keyboard now covers the lower half of the screen: what is left of the display is visible. */
    private fun showKeyboard() {
        val root = activity.window.decorView.rootView
        // A display half the root's height, seen by the root's global-layout listeners.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(root.height / 2)
        // dispatchOnGlobalLayout is not public API, so it is called by reflection. It runs the
        // listeners as a real layout pass would.
        ReflectionHelpers.callInstanceMethod<Any>(root.viewTreeObserver, "dispatchOnGlobalLayout")
        settle()
    }

    private val bar get() = (feed.getViewDataBinding() as FragmentCommunityBinding).sendNoteInclude

    /**
     * single() throws unless the path has exactly one child, so each use also asserts that one
     * note was written.
     */
    private fun onlyChild(path: String) = read(path).children.single()

    @Test
    fun noteTypedInTheBarAboveTheKeyboardIsSent() {
        rows(list)
        // Row 1 is g12, the gratitude the sent note must point to.
        list.getChildAt(1).performClick()
        settle()
        showKeyboard()
        assertEquals(View.VISIBLE, bar.root.visibility)
        assertTrue(bar.noteText.hasFocus())
        // Closed and shown again, the bar keeps one text watcher of its own.
        val watchers = ReflectionHelpers.getField<List<*>>(bar.noteText, "mListeners").size
        // Restores the full display height, so the listeners see the keyboard closed.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(activity.window.decorView.rootView.height)
        ReflectionHelpers.callInstanceMethod<Any>(activity.window.decorView.rootView.viewTreeObserver, "dispatchOnGlobalLayout")
        settle()
        showKeyboard()
        assertEquals(watchers, ReflectionHelpers.getField<List<*>>(bar.noteText, "mListeners").size)
        bar.emojiTextFive.performClick()
        bar.noteText.append(" lovely")
        bar.sendText.performClick()
        // Waits for the user's notes list, which is written with the note, with 2000 as settle's
        // limit.
        settle(2000) { read("users/uid-ada/notes").exists() }

        val note = onlyChild("notes")
        // The content is the text inserted by emoji button five followed by the typed " lovely".
        assertEquals("\u2764\uFE0F lovely", note.child("thread/content").value)
        assertEquals("uid-ada", note.child("thread/senderID").value)
        assertEquals("g12", note.child("gratitude/id").value)
        // The user's notes list stores the note's key as its value.
        assertEquals(note.key, onlyChild("users/uid-ada/notes").value)
        // The field is enabled again once the send has finished.
        assertTrue(bar.noteText.isEnabled)
    }

    /**
     * Null when the options sheet is not shown.
     */
    private fun sheet() = feed.childFragmentManager.findFragmentByTag("explore_feed_options") as ExploreFeedOptionsSheet?

    /** A sheet button: its taps are taken 200 ms after the last one, and the sheet closes. */
    private fun tapInSheet(id: Int) {
        // Kept so the wait below polls this same manager until the sheet's tag is gone.
        val fragments = feed.childFragmentManager
        sheet()!!.requireView().findViewById<View>(id).performClick()
        settle(2000) { fragments.findFragmentByTag("explore_feed_options") == null }
    }

    @Test
    fun optionsSheetSharesTheGratitudeOrOpensTheNoteBar() {
        rows(list)
        // Row 0 is g13.
        list.getChildAt(0).findViewById<View>(R.id.options_icon).performClick()
        settle()
        assertEquals(View.GONE, sheet()!!.requireView().findViewById<View>(R.id.report_btn).visibility)
        tapInSheet(R.id.send_note_btn)
        showKeyboard()
        assertEquals(View.VISIBLE, bar.root.visibility)
        // Send note in the sheet selects that row's gratitude for the bar.
        assertEquals("g13", presenter.selectedGratitude.id)

        // Row 2 is g11.
        list.getChildAt(2).findViewById<View>(R.id.options_icon).performClick()
        settle()
        tapInSheet(R.id.share_btn)
        assertEquals(R.id.shareContentFragment, AppTestSupport.destination(activity))
        val shared = activity.navController.currentBackStackEntry!!.arguments!!.getString("gratitude")!!
        // The share destination receives the gratitude as JSON under "gratitude".
        assertTrue(shared, shared.contains("\"id\":\"g11\""))
    }

    @Test
    fun heartsComeFromTheStoredFavouritesAndATapSendsAHeartNote() {
        val dao = AppDatabase.getInstance(activity).favoriteGratitudeDao()
        // The DAO call runs off the main thread, and the test blocks until it returns.
        onDatabaseThread { dao.insert(FavoriteGratitude("g12")) }
        SocialSupport.pullToRefresh(activity)
        // Favourites are read when the feed opens.
        SocialSupport.tapStrip(activity, 0)
        SocialSupport.tapStrip(activity, 1)
        rows(list)
        // Says which drawable resource the heart currently shows.
        fun heart(row: Int) = shadowOf(list.getChildAt(row).findViewById<ImageButton>(R.id.heart_icon).drawable).createdFromResId
        assertEquals(R.drawable.ic_heart_border_black_24dp, heart(0))
        // Only g12 was stored as a favourite, so only row 1 shows the red heart.
        assertEquals(R.drawable.ic_heart_red_24dp, heart(1))

        list.getChildAt(0).findViewById<View>(R.id.heart_icon).performClick()
        settle(2000) { read("users/uid-ada/notes").exists() }
        // Tapping row 0's heart marks g13 as well and writes one note whose content is the heart
        // text alone.
        assertEquals(R.drawable.ic_heart_red_24dp, heart(0))
        assertEquals("\u2764\uFE0F", onlyChild("notes").child("thread/content").value)
        // Sorted, because the stored order of the ids is not asserted.
        assertEquals(listOf("g12", "g13"), onDatabaseThread { dao.getFavoriteIds() }.sorted())
    }

    /**
     * Blocks until work returns. An exception thrown by work reaches the caller wrapped in an
     * ExecutionException by Future.get.
     */
    private fun <T> onDatabaseThread(work: () -> T): T = Executors.newSingleThreadExecutor().submit(work).get()
}
