/*
 * Pages a journal of gratitudes into a RecyclerView. loadGratitudes launches
 * LoadGratitudesCoroutine on a main-thread scope, and the static onGratitudesLoaded either builds
 * the adapter for the first page or appends a later one. The first page also attaches a
 * ScrollListener to the enclosing HomeFragment's NestedScrollView, which advances paging and asks
 * for the next page at the bottom. Picking a gratitude stores it and navigates to its details.
 */
package app.gratitude.loaders

import android.view.View
import androidx.core.widget.NestedScrollView
import app.adapters.GratitudeAdapter
import app.base.BaseActivity
import app.binding.FragmentJournalBinding
import app.binding.FragmentHomeBinding
import app.navigation.HomeToGratitudeDetailsDirections
import app.storage.AppDatabaseProvider
import app.storage.GratitudeDao
import app.ui.PreferenceStore
import app.ui.UserSession
import app.ui.navigateWithDirections
import com.google.gson.Gson
import com.daltania.gratitudeplus.fragments.HomeFragment
import com.daltania.gratitudeplus.fragments.JournalFragment
import com.daltania.gratitudeplus.models.Gratitude
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class JournalPresenter(activity: BaseActivity, fragment: JournalFragment) : FragmentBase(activity, fragment) {

    /**
     * Grows by pageSize for each scrolled page: 0, then 30, then 60.
     */
    var pageOffset = 0
    var pageIndex = 0
    /**
     * Set by ScrollListener before a page request; while it is true, further bottom reaches are
     * ignored.
     */
    var isLoading = false
    lateinit var selectedGratitude: Gratitude
    lateinit var adapter: GratitudeAdapter
    /**
     * Opened lazily on first use; the !! throws if the provider returns no database.
     */
    val gratitudeRepository: GratitudeDao by lazy { AppDatabaseProvider.getDatabase(view.getContext())!!.gratitudeDao() }
    /**
     * Uses the Main dispatcher and its own Job, so launched loads start on the UI thread.
     */
    val scope = CoroutineScope(Dispatchers.Main + Job())
    val pageSize = 30

    val loadedGratitudes = ArrayList<Gratitude>()

    lateinit var preferences: PreferenceStore

    lateinit var userSession: UserSession

    companion object {

        /**
         * Shows the first page of gratitudes or appends a further page to the list.
         */
        @JvmStatic
        public fun onGratitudesLoaded(presenter: app.gratitude.loaders.JournalPresenter, firstPage: Boolean, gratitudes: ArrayList<Gratitude>) {
            if (firstPage) {
                (presenter.binding as FragmentJournalBinding).progress.visibility = View.GONE
                (presenter.binding as FragmentJournalBinding).recycler.visibility = View.VISIBLE

                // The adapter gets a mutable copy of the first page, so later pages are appended
                // to the adapter's items, not to the passed list.
                presenter.adapter = GratitudeAdapter(gratitudes.toMutableList())

                (presenter.binding as FragmentJournalBinding).recycler.adapter = presenter.adapter
                // Walks up the fragment tree to the nearest HomeFragment. Without one, parent ends
                // as null and the cast below throws.
                var parent = (presenter.fragment as JournalFragment).parentFragment
                while (parent != null && parent !is HomeFragment) {
                    parent = parent.parentFragment
                }
                val scrollView = ((parent as HomeFragment).binding as FragmentHomeBinding).nestedScrollView
                scrollView.setOnScrollChangeListener(app.gratitude.loaders.JournalPresenter.ScrollListener(presenter, scrollView))

                // selectedGratitude must be set before shareGratitude runs, because shareGratitude
                // reads this lateinit field.
                presenter.adapter.gratitudeSelected.subscribe { gratitude ->
                    presenter.selectedGratitude = gratitude
                    presenter.shareGratitude()
                }

                presenter.adapter.gratitudeOptionsSelected.subscribe { gratitude ->
                    GratitudeEventHandler(presenter, 1).invoke(gratitude)
                }

            } else {
                // Reports removal of the end position that loadGratitudes reported as inserted,
                // then appends. For example, with 30 items, position 30 is removed and the next 30
                // are inserted at positions 30 to 59.
                presenter.adapter.isLoading = false
                presenter.adapter.notifyItemRemoved(presenter.adapter.items.size)
                val totalCount = presenter.adapter.items.size
                presenter.adapter.items.addAll(gratitudes)
                presenter.adapter.notifyItemRangeInserted(totalCount, gratitudes.size)
            }
            val journalFragment = presenter.fragment as JournalFragment
            // After this block, refreshing is true in every case.
            if (!journalFragment.refreshing) {
                journalFragment.refreshing = true
            }
        }
    }

    public fun loadGratitudes(isFirstPage: Boolean) {
        val gratitudes = ArrayList<Gratitude>()
        // For later pages, the adapter is marked as loading and an insert at its end is reported
        // before the fetch starts.
        if (!isFirstPage) {
            adapter.isLoading = true
            adapter.notifyItemInserted(adapter.itemCount)
        }

        scope.launch {
            LoadGratitudesCoroutine(gratitudes, this@JournalPresenter, isFirstPage).load()
        }
    }

    public fun showEmptyState() {
        (binding as FragmentJournalBinding).progress.visibility = View.GONE
        (binding as FragmentJournalBinding).container.visibility = View.VISIBLE
        (binding as FragmentJournalBinding).recycler.visibility = View.GONE
    }

    public fun shareGratitude() {
        // The gratitude goes to the details screen as a Gson JSON string. Navigation runs from the
        // grandparent fragment and is skipped if either parent is null.
        val gratitude = selectedGratitude
        val g = Gson().toJson(gratitude)

        val directions = HomeToGratitudeDetailsDirections(g)
        val parent = (fragment as JournalFragment).parentFragment
        parent?.parentFragment?.navigateWithDirections(directions)
    }

    /**
     * Loads the next page once the scroll view reaches its bottom.
     */
    class ScrollListener(presenter: JournalPresenter, scrollView: NestedScrollView) : NestedScrollView.OnScrollChangeListener {

        private var presenter: app.gratitude.loaders.JournalPresenter = presenter
        private var scrollView: NestedScrollView = scrollView

        override fun onScrollChange(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            // Gap between the visible bottom and the content's bottom. For example, child bottom
            // 2000, height 800 and scrollY 1200 give 0, which triggers a load.
            val diffY = scrollView.getChildAt(0).bottom - (scrollView.height + scrollY)
            if (diffY <= 0 && !presenter.isLoading) {
                presenter.isLoading = true
                presenter.pageIndex++
                presenter.pageOffset += presenter.pageSize
                presenter.loadGratitudes(false)
            }
        }
    }

}
