/*
 * Drives the notes inbox under Robolectric. Each test starts a fresh process with a stored user,
 * seeds notes in the database if it needs them, then opens the inbox from the main activity's
 * notes icon and waits for the notesFragment destination. The tests cover the all and sent
 * filters, paging by fifty, pull to refresh, opening and sharing a note, and the empty inbox's
 * link to the community feed. List checks go through rows, which lays the list out before reading
 * the first text of each row.
 */
package com.daltania.gratitudeplus.social

import android.view.View
import android.widget.TextView
import com.daltania.gratitudeplus.fragments.CommunityFragment
import com.daltania.gratitudeplus.models.Note
import com.google.gson.Gson
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.daltania.gratitudeplus.AppTestSupport
import com.daltania.gratitudeplus.AppTestSupport.settle
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.app.MainActivity
import com.daltania.gratitudeplus.social.SocialSupport.now
import com.daltania.gratitudeplus.social.SocialSupport.ref
import com.daltania.gratitudeplus.social.SocialSupport.rows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class NotesTest {
    private lateinit var activity: MainActivity

    @Before
    fun signedIn() {
        AppTestSupport.freshProcess()
        AppTestSupport.storeUser()
    }

    /** Notes n..1 (n newest); every third one sent by the user. */
    private fun seed(count: Int) {
        for (i in 1..count) {
            // Zero padding keeps the keys' string order the same as their number order. For
            // example n009 sorts before n010, whereas n9 would sort after n10.
            val key = "n%03d".format(i)
            // Every note whose number is a multiple of three is sent by the signed-in user. For
            // seed(7) that is notes 3 and 6; the others come from another sender. Timestamps rise
            // with the number.
            ref("notes/$key").setValue(SocialSupport.note("note $i", if (i % 3 == 0) "uid-ada" else "uid-bo", now - 10000 + i))
        }
    }

    private fun openInbox() {
        activity = AppTestSupport.launchMain()
        activity.findViewById<View>(R.id.notes_icon).performClick()
        // Settles until the notes destination is current, then runs work posted with a delay of up
        // to 400.
        settle { AppTestSupport.destination(activity) == R.id.notesFragment }
        SocialSupport.pass(400)
    }

    private val list: RecyclerView get() = activity.findViewById(R.id.recycler_view)
    private fun shownNotes() = rows(list).map { it.first() }

    @Test
    fun inboxShowsAllNotesNewestFirstOrOnlySentOnes() {
        seed(7)
        // A note without content is left out.
        ref("notes/n000").setValue(SocialSupport.note("", "uid-ada", now - 20000))
        openInbox()
        assertEquals(R.id.notesFragment, AppTestSupport.destination(activity))
        assertEquals((7 downTo 1).map { "note $it" }, shownNotes())
        // With notes present, the empty inbox's send button stays hidden.
        assertTrue(list.isShown && !activity.findViewById<View>(R.id.send_note_layout).isShown)
        SocialSupport.tap(activity, "Sent")
        // Only the user's own notes remain, newest first: 6 then 3.
        assertEquals(listOf("note 6", "note 3"), shownNotes())
        SocialSupport.tap(activity, "All")
        assertEquals(7, shownNotes().size)
    }

    @Test
    fun inboxPagesByFiftyAndRefreshes() {
        seed(60)
        openInbox()
        // The first page is the 50 newest notes, 60 down to 11.
        assertEquals(50, list.adapter!!.itemCount)
        val inserted = ArrayList<Pair<Int, Int>>()
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted.add(positionStart to itemCount) }
        })
        // Scrolling to the 31st note asks for the 50 before the oldest shown.
        list.scrollToPosition(35)
        settle()
        assertEquals((60 downTo 1).map { "note $it" }, shownNotes())
        // The loading row went in at 50, then the ten older notes at 50 to 59.
        assertEquals(listOf(50 to 1, 50 to 10), inserted)

        ref("notes/n061").setValue(SocialSupport.note("note 61", "uid-bo", now))
        val layout = activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        // SwipeRefreshLayout keeps its listener in the private field mListener. Calling onRefresh
        // runs the refresh without a gesture.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(layout, "mListener").onRefresh()
        settle()
        // The refresh reloads one page of 50 from the new newest, 61 down to 12, and drops the
        // older rows.
        assertEquals((61 downTo 12).map { "note $it" }, shownNotes())
    }

    @Test
    fun aNoteOpensInDetailsAndIsSharedAsAnImage() {
        seed(3)
        openInbox()
        rows(list)
        // With notes 3, 2 and 1 shown, row 1 is note 2.
        list.getChildAt(1).performClick()
        settle()
        assertEquals(R.id.noteDetailsFragment, AppTestSupport.destination(activity))
        // The details screen shows the content between quote marks, each on its own line.
        assertEquals("\"\nnote 2\n\"", activity.findViewById<TextView>(R.id.message_text).text.toString())

        (SocialSupport.viewWithText(activity.window.decorView, "Share").parent as View).performClick()
        settle()
        assertEquals(R.id.shareContentFragment, AppTestSupport.destination(activity))
        // The share destination receives the note as JSON under "note", which Gson reads back into
        // a Note.
        val note = Gson().fromJson(activity.navController.currentBackStackEntry!!.arguments!!.getString("note"), Note::class.java)
        assertEquals("note 2", note.thread!!.content)
    }

    @Test
    fun emptyInboxSendsTheUserToTheCommunityFeed() {
        openInbox()
        val button = activity.findViewById<View>(R.id.send_note_layout)
        // Nothing is seeded, so the empty inbox shows its message and send button.
        assertTrue(activity.findViewById<View>(R.id.message_heart_text).isShown && button.isShown)
        button.performClick()
        settle()
        SocialSupport.pass(400)
        assertEquals(R.id.homeFragment, AppTestSupport.destination(activity))
        val section = SocialSupport.home(activity).childFragmentManager.findFragmentById(R.id.home_container)!!
            .childFragmentManager.primaryNavigationFragment
        assertTrue(section is CommunityFragment)
    }
}
