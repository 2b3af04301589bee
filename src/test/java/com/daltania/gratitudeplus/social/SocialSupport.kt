/*
 * Helpers for the social tests. They write and read database paths through FirebaseDatabase, build
 * gratitude and note maps in the shape the app reads, and find views by their visible text. They
 * also lay out recycler views and collect each row's texts, advance the main looper's clock, and
 * run home's refresh and strip taps. Every action helper settles afterwards, so callers can assert
 * straight away.
 */
package com.daltania.gratitudeplus.social

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.FragmentHomeBinding
import com.daltania.gratitudeplus.AppTestSupport
import com.daltania.gratitudeplus.app.MainActivity
import com.daltania.gratitudeplus.fragments.HomeFragment
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.FirebaseDatabase
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/** The social screens' test steps: data in the Firebase stand-in, taps on what the user sees. */
object SocialSupport {
    /**
     * Seconds as a Double with a millisecond fraction: 12345 ms gives 12.345. The maps below store
     * timestamps in these units.
     */
    val now: Double get() = System.currentTimeMillis() / 1000.0

    fun ref(path: String) = FirebaseDatabase.getInstance().getReference(path)

    /** The stand-in's value at [path], read as the app reads it. */
    fun read(path: String): DataSnapshot {
        // The read is asynchronous. It is settled until the task completes, and task.result throws
        // if the read failed.
        val task = ref(path).get()
        AppTestSupport.settle { task.isComplete }
        return task.result
    }

    fun gratitude(text: String, timestamp: Double, userId: String = "uid-bo") =
        mapOf("entries" to listOf(text), "prompt" to "Today", "timestamp" to timestamp, "location" to "Lisbon",
            "name" to "Bo", "userID" to userId)

    fun note(content: String, senderId: String, createdAt: Double) =
        mapOf("timestamp" to createdAt, "gratitude" to gratitude("sun", createdAt - 60), "thread" to
            mapOf("content" to content, "createdAt" to createdAt, "senderID" to senderId))

    /** The first shown view whose text is [text]. */
    fun viewWithText(root: View, text: String): View {
        val found = ArrayList<View>()
        // findViewsWithText matches text that contains the query, ignoring case, so the filter
        // below keeps only exact matches that are shown. first throws when there are none.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.first { it.isShown && (it as? android.widget.TextView)?.text?.toString() == text }
    }

    fun tap(activity: MainActivity, text: String) {
        viewWithText(activity.window.decorView, text).performClick()
        AppTestSupport.settle()
    }

    /** Lays [list] out tall enough for its rows, then gives each row's shown texts. */
    fun rows(list: RecyclerView): List<List<String>> {
        // A fixed 1080 width, with up to 20000 of height, lets the RecyclerView lay out rows for
        // everything that fits. Rows past that height are not created and do not appear in the
        // result.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { shownTexts(list.getChildAt(it)) }
    }

    /** The non-blank texts of [root]'s views that are VISIBLE, on screen or not. */
    fun shownTexts(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            // A view that is not VISIBLE hides its whole subtree. isShown is not checked, so rows
            // outside the screen still count.
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    fun home(activity: MainActivity): HomeFragment =
        activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment as HomeFragment

    /** Lets [ms] of the main thread's clock pass (posted delays), then settles. */
    fun pass(ms: Long) {
        // Advances the main looper's clock by ms and runs each task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        AppTestSupport.settle()
    }

    /** Home's pull to refresh, as the gesture ends: its listener runs. */
    fun pullToRefresh(activity: MainActivity) {
        val layout = (home(activity).presenter.binding as FragmentHomeBinding).swipeRefreshLayout
        // The private mListener field is read by reflection, and onRefresh is called on it
        // directly, without the gesture.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(layout, "mListener").onRefresh()
        AppTestSupport.settle()
    }

    /** The strip at the top of home: 0 journal, 1 community, then the circles. */
    fun tapStrip(activity: MainActivity, position: Int) {
        val strip = (home(activity).presenter.binding as FragmentHomeBinding).footer.recyclerView
        // Lays the strip out so that getChildAt(position) has a view.
        rows(strip)
        strip.getChildAt(position).performClick()
        AppTestSupport.settle()
        pass(400)
    }
}
