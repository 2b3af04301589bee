/*
 * Helpers the app tests share. freshProcess resets static and remote state, storeUser and
 * launchMain prepare and start the app, and settle idles the main looper until a condition holds.
 * texts and destination read what the screen shows.
 */
package com.daltania.gratitudeplus

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import app.ui.PreferenceStore
import com.daltania.gratitudeplus.app.App
import com.daltania.gratitudeplus.app.MainActivity
import com.daltania.gratitudeplus.database.AppDatabase
import com.daltania.gratitudeplus.models.User
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starting the app as a user would, and waiting for what it does on the main and background threads. */
object AppTestSupport {

    val app: App get() = RuntimeEnvironment.getApplication() as App

    /**
     * A new process: no database instance, an empty Firebase stand-in, nobody signed in; the
     * manifest's startup provider has started WorkManager (Robolectric does not create providers itself).
     */
    fun freshProcess() {
        // WorkManager throws if it is initialized twice, so the provider is set up only while it
        // is not yet initialized.
        if (!WorkManager.isInitialized()) {
            Robolectric.setupContentProvider(InitializationProvider::class.java, "com.daltania.gratitudeplus.androidx-startup")
        }
        AppDatabase.instance = null
        // FileProvider keeps the paths of each authority in a static cache; each test has its own data dir.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Removing the root reference deletes every value in the Firebase database, and signOut
        // leaves no current user.
        FirebaseDatabase.getInstance().getReference("/").removeValue()
        FirebaseAuth.getInstance().signOut()
        // Material's snackbar manager is a static singleton that would keep a former test's message.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
        // Lets the work these resets posted to the main looper run before the test begins.
        settle()
    }

    /** Stores a signed-in user the way the sign-in screens do (prefs USER). */
    fun storeUser(id: String = "uid-ada", name: String = "Ada Lovelace", email: String = "ada@example.com"): User {
        // The fourth field is the current time in seconds; 12,345 ms, for example, gives 12.
        val user = User(id, name, email, System.currentTimeMillis() / 1000, false)
        PreferenceStore(app).saveUser(user)
        return user
    }

    fun launchMain(): MainActivity {
        // setup() takes the activity through create, start and resume, and settle then waits for
        // its start-up work.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        return activity
    }

    /**
     * Runs the main looper until [done] holds, letting background threads (Rx io, Room, debounced
     * clicks) finish in between; fails after [timeoutMs].
     */
    fun settle(timeoutMs: Long = 3000, done: () -> Boolean = { true }) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            // done must hold twice, on both sides of a 50 ms pause in which background threads can
            // post more work, so a state that lasts only an instant does not end the wait. Even
            // the default done makes every call take at least 50 ms.
            if (done()) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return
            }
            // Reached only when done fails, and then throws IllegalStateException once the
            // deadline passes; the default 3000 ms, polled every 20 ms, allows at most about 150
            // rounds.
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    /**
     * Lets a shown snackbar time out and slide away before the next one: Material keeps a snackbar
     * queued behind a shown one only by a weak reference, so a garbage collection can drop it.
     */
    fun letMessageGo() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    /** The texts of [root]'s text views that show on the screen, in layout order. */
    fun texts(root: View): List<String> {
        val out = ArrayList<String>()
        // The visible area is the root view's size, with its corner at the window origin.
        val screen = Rect(0, 0, root.rootView.width, root.rootView.height)
        fun walk(v: View) {
            val at = IntArray(2).also { v.getLocationInWindow(it) }
            // A view that is not VISIBLE, or lies outside that area, is skipped along with its
            // whole subtree. In a 1080-wide window, a view at x 1100 fails because 1100 is not
            // below 1080.
            if (v.visibility != View.VISIBLE || !screen.intersects(at[0], at[1], at[0] + v.width, at[1] + v.height)) return
            // Blank texts are left out; the walk is depth-first in child order, so a parent's text
            // comes before its children's.
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /**
     * Null while the nav controller has no destination yet.
     */
    fun destination(activity: MainActivity): Int? = activity.navController.currentDestination?.id
}
