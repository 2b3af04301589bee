/*
 * Checks the prompts list reached from the profile tab: setUp opens the profile through the bottom
 * navigation and taps the prompt text's parent to open the list. Prompts live in default
 * preferences: PROMPT_COUNTER counts them, PROMPT1 onward hold them, and PROMPT holds the chosen
 * one. The adapter shows one row more than the counter, and that last row adds a custom prompt.
 * Rows are picked with real touch events sent to the list, and pause waits with settle and real
 * sleeps.
 */
package com.daltania.gratitudeplus.affirm

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.daltania.gratitudeplus.AppTestSupport
import com.daltania.gratitudeplus.AppTestSupport.settle
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.app.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The prompts list opened from the profile (J22). */
@RunWith(RobolectricTestRunner::class)
class PromptsListTest {
    private lateinit var activity: MainActivity
    private val prefs get() = android.preference.PreferenceManager.getDefaultSharedPreferences(AppTestSupport.app)

    @Before
    fun setUp() {
        AppTestSupport.freshProcess()
        AppTestSupport.storeUser()
        activity = AppTestSupport.launchMain()
        pause()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_profile
        pause()
        (activity.findViewById<View>(R.id.gratitude_prompt_text).parent as View).performClick()
        pause()
    }

    private fun pause() {
        // Three rounds of settle and a real 100 ms sleep; unlike AffirmationsJobsTest, this does
        // not advance the main looper clock.
        repeat(3) { settle(); Thread.sleep(100) }
        settle()
    }

    /**
     * The list is laid out 1920 px tall on every call so view holders exist for the rows on
     * screen.
     */
    private fun list(): RecyclerView = activity.findViewById<RecyclerView>(R.id.prompts_list).also {
        it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        it.layout(0, 0, 1080, 1920)
    }

    /** A finger tap on row position of the list. */
    private fun tap(position: Int) {
        val list = list()
        // scrollToPosition only requests a scroll; calling list() again lays the list out so a
        // holder exists for the position.
        list.scrollToPosition(position)
        val row = list().findViewHolderForAdapterPosition(position)!!.itemView
        // The row centre is already in the list's coordinates, because a row's left and top are
        // relative to the list.
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        val time = SystemClock.uptimeMillis()
        // A down and an up at the same point, 50 ms apart, reach the list's touch handling as a
        // tap.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        pause()
    }

    @Test
    fun j22_pickADefaultPrompt() {
        assertEquals("promptsListFragment", activity.resources.getResourceEntryName(AppTestSupport.destination(activity)!!))
        // Opening the list seeds 47 default prompts, starting with the first string resource as
        // PROMPT1.
        assertEquals(47, prefs.getInt("PROMPT_COUNTER", 0))
        assertEquals(activity.getString(R.string.promptsList_prompt1), prefs.getString("PROMPT1", null))
        // There are 48 rows: the 47 prompts plus the add-custom row at position 47.
        assertEquals(48, list().adapter!!.itemCount)
        // Position 2 is the third prompt, so PROMPT becomes promptsList_prompt3. Picking it
        // returns to the profile with a toast.
        tap(2)
        assertEquals(activity.getString(R.string.promptsList_prompt3), prefs.getString("PROMPT", null))
        assertTrue(prefs.getBoolean("DID_EDIT_PROMPT", false))
        assertEquals("Prompt updated", ShadowToast.getTextOfLatestToast())
        assertEquals("profileFragment", activity.resources.getResourceEntryName(AppTestSupport.destination(activity)!!))
    }

    @Test
    fun j22_addACustomPrompt() {
        // Position 47 is the last row, which opens the custom prompt dialog.
        tap(47)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.input_text).setText("What made you laugh today?")
        dialog.findViewById<View>(R.id.ok_btn).performClick()
        pause()
        // The new prompt is stored as PROMPT48 and becomes the current prompt. The counter goes to
        // 48 and the row count to 49.
        assertEquals(48, prefs.getInt("PROMPT_COUNTER", 0))
        assertEquals("What made you laugh today?", prefs.getString("PROMPT48", null))
        assertEquals("What made you laugh today?", prefs.getString("PROMPT", null))
        assertEquals(49, list().adapter!!.itemCount)
    }

    @Test
    fun aBlankCustomPromptIsNotStoredAndDefaultsAreSeededOnce() {
        // PROMPT1 is changed after seeding so that reopening can show the seeding does not
        // overwrite it. OK on an empty dialog leaves the counter at 47.
        prefs.edit().putString("PROMPT1", "Kept").commit()
        tap(47)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok_btn).performClick()
        pause()
        assertEquals(47, prefs.getInt("PROMPT_COUNTER", 0))
        activity.onBackPressedDispatcher.onBackPressed()
        pause()
        (activity.findViewById<View>(R.id.gratitude_prompt_text).parent as View).performClick()
        pause()
        assertEquals("Kept", prefs.getString("PROMPT1", null))
        // Still 48 rows after reopening, so the defaults were not seeded a second time.
        assertEquals(48, list().adapter!!.itemCount)
    }
}
