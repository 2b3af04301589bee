/*
 * Holds the state of a circle's gratitude feed and loads it in pages of ten from the circle's
 * gratitudes node, ordered by timestamp. loadGratitudes either resets the list and shows the
 * spinner, or bounds the query by oldestTimestamp for an older page, then posts a
 * DelayedCircleTask that runs it through GratitudeListener. selectedGratitude and selectedPosition
 * are filled by CircleEventHandler and read when navigating or after a delete.
 */
package app.circle

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.navigation.NavDirections
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapters.CircleGratitudesAdapter
import app.base.BaseActivity
import app.binding.FragmentCircleBinding
import app.data.DatabaseRefs
import app.gratitude.loaders.FragmentBase
import app.navigation.HomeToGratitudeDetailsDirections
import app.ui.UserSession
import app.ui.navigateWithDirections
import com.google.firebase.database.Query
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.fragments.HomeFragment
import com.daltania.gratitudeplus.fragments.circle.CircleFragment
import com.daltania.gratitudeplus.models.Gratitude
import com.google.gson.Gson
import kotlin.jvm.internal.Ref

class CirclePresenter(activity: BaseActivity, fragment: CircleFragment) : FragmentBase(activity, fragment) {
    @JvmField
    var selectedPosition = 0

    @JvmField
    var hasMoreItems = false

    @JvmField
    var isLoading = false

    /**
     * Read only for non-fresh loads; while null, the page query gets no upper bound.
     */
    @JvmField
    var oldestTimestamp: Double? = null

    lateinit var adapter: CircleGratitudesAdapter

    @JvmField
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    lateinit var selectedGratitude: Gratitude

    lateinit var userSession: UserSession

    fun loadGratitudes(isFresh: Boolean) {
        // Overlapping calls are dropped; within this file only showEmptyState clears the flag.
        if (isLoading) {
            return
        }
        // With no circle id nothing loads and isLoading stays as it was.
        val circleId = (fragment as CircleFragment).currentCircle.id ?: return
        isLoading = true

        val firebaseRef = DatabaseRefs.circles.child(circleId)
        val membersRef = firebaseRef.child("members")
        // limitToLast(10) keeps the ten highest timestamps; with endAt added, the page is the ten
        // newest at or below oldestTimestamp, so the boundary item can be returned again.
        var gratitudesQuery: Query = firebaseRef.child("gratitudes").orderByChild("timestamp").limitToLast(10)
        if (isFresh) {
            hasMoreItems = false
            // The adapter may not exist yet on the first load, hence the isInitialized check.
            if (this::adapter.isInitialized) {
                adapter.gratitudes.clear()
                adapter.notifyDataSetChanged()
            }

            val binding = getBinding() as FragmentCircleBinding
            binding.darkBg.root.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
        } else {
            val timestamp = oldestTimestamp
            if (timestamp != null) {
                gratitudesQuery = gratitudesQuery.endAt(timestamp)
            }
        }
        // The holder carries the query to DelayedCircleTask, which reads element only when it
        // runs.
        val finalGratitudesRef: Ref.ObjectRef<Query> = Ref.ObjectRef()
        finalGratitudesRef.element = gratitudesQuery

        // Fresh loads wait 300 ms on the main thread before querying; paging runs on the next pass
        // of the main looper.
        Handler(Looper.getMainLooper()).postDelayed(
            DelayedCircleTask(finalGratitudesRef, isFresh, this),
            if (isFresh) 300L else 0L
        )
    }

    fun findHomeFragment(): HomeFragment {
        var parent = (fragment as CircleFragment).parentFragment
        // Climbs parents until a HomeFragment is found; with none, the cast of null throws, so
        // callers need a HomeFragment ancestor.
        while (parent != null && parent !is HomeFragment) {
            parent = parent.parentFragment
        }
        return parent as HomeFragment
    }

    fun showEmptyState() {
        isLoading = false
        val binding = getBinding() as FragmentCircleBinding
        val emptyState = binding.darkBg
        binding.progressBar.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        emptyState.root.visibility = View.VISIBLE

        // The circle's name is formatted into the empty-state message resource.
        val text = activity.resources.getString(R.string.circle_home_text2, (fragment as CircleFragment).currentCircle.circleName)
        emptyState.welcomeText.text = text

        // The invite link uses CircleClickAction mode 0, which sends this circle to the invite
        // screen.
        emptyState.inviteLayout.setOnClickListener(CircleClickAction(this, 0))
    }

    fun dispatchSelectedGratitude() {
        // Does nothing until a gratitude has been selected; it travels to details as JSON.
        if (this::selectedGratitude.isInitialized) {
            val action: NavDirections = HomeToGratitudeDetailsDirections(Gson().toJson(
                this.selectedGratitude))
            findHomeFragment().navigateWithDirections(action)
        }
    }

    /** Home turns the circle's pull-to-refresh on when the circle section is shown again. */
    fun setRefreshEnabled(enabled: Boolean) {
        swipeRefreshLayout?.isEnabled = enabled
    }
}
