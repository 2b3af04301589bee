/*
 * Firebase value callback that turns one snapshot into a page of Gratitude objects and hands it to
 * the feed of the presenter it was made for. Both feeds follow the same paging rule. The oldest
 * timestamp shown is kept on the presenter. A fresh page rebuilds the adapter, layout and scroll
 * listener, and a next page is appended after the loader row is removed. Both paths end by
 * clearing the refresh spinner and the presenter's loading flag.
 */
package app.gratitude.loaders

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import affirmations.CallbackAdapter
import app.adapters.CircleGratitudesAdapter
import app.adapters.ExploreAdapter
import app.binding.FragmentCircleBinding
import app.binding.FragmentHomeBinding
import app.binding.FragmentCommunityBinding
import app.circle.CircleEventHandler
import app.circle.CirclePresenter
import app.sheets.DispatchingCallback
import com.daltania.gratitudeplus.fragments.HomeFragment
import com.daltania.gratitudeplus.models.Gratitude
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

/**
 * One page of feed gratitudes, read oldest first and shown newest first: kind 0 for the community feed
 * (a CommunityNotePresenter), 1 for a circle's feed (a CirclePresenter). A fresh page replaces the list
 * and wires it; a next page, asked with endAt(oldest shown), drops its first entry, which is that one
 * again. A gratitude without an id takes its key.
 */
class GratitudeListener(val isFresh: Boolean, val presenter: FragmentBase, val kind: Int) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        val page = ArrayList<Gratitude>()
        for (child in snapshot.children) {
            // A child that does not map to a Gratitude is skipped rather than failing the page.
            val gratitude = child.getValue(Gratitude::class.java) ?: continue
            if (gratitude.id == null) gratitude.id = child.key
            page.add(gratitude)
        }
        // After reversing, the newest is first and the oldest last; for example a read of t1, t2,
        // t3 becomes t3, t2, t1, and t1 is the timestamp kept for the next page.
        page.reverse()
        if (kind == 0) showFeedPage(presenter as CommunityNotePresenter, page) else showCirclePage(presenter as CirclePresenter, page)
    }

    override fun onCancelled(error: DatabaseError) {
        // A failed read leaves the shown list as it is and only stops the spinner and the loading
        // flag.
        if (kind == 0) {
            (presenter as CommunityNotePresenter).loading = false
            presenter.swipeRefresh.isRefreshing = false
        } else {
            (presenter as CirclePresenter).isLoading = false
            presenter.swipeRefreshLayout?.isRefreshing = false
        }
    }

    private fun showFeedPage(presenter: CommunityNotePresenter, page: ArrayList<Gratitude>) {
        val adapter = presenter.adapter
        // Example: after t3, t2, t1 the next read endAt(t1) returns t-1, t0, t1, which reverses to
        // t1, t0, t-1, and t1 is dropped as already shown. A fresh page, or the first page when no
        // timestamp is kept yet, keeps every entry.
        if (!isFresh && presenter.lastTimestamp != null && page.isNotEmpty()) page.removeAt(0)
        // An empty page leaves lastTimestamp unchanged, so the next request starts from the same
        // point.
        if (page.isNotEmpty()) presenter.lastTimestamp = page.last().timestamp
        // A missing adapter is treated as a fresh page even when isFresh is false.
        if (isFresh || adapter == null) {
            // The favourite ids were read from Room when the screen opened.
            val favoriteIds = ArrayList<String>()
            // A null notes list gives an adapter with no favourites.
            presenter.notes?.forEach { favoriteIds.add(it as String) }
            val feedAdapter = ExploreAdapter(page, favoriteIds)
            presenter.adapter = feedAdapter
            val binding = presenter.binding as FragmentCommunityBinding
            binding.progressBar.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            binding.recyclerView.layoutManager = presenter.layoutManager
            binding.recyclerView.adapter = feedAdapter
            feedAdapter.itemClicks.subscribe(DispatchingCallback(GratitudeActions(presenter, 21), 21))
            feedAdapter.optionsClicks.subscribe(DispatchingCallback(GratitudeActions(presenter, 22), 22))
            feedAdapter.favoriteClicks.subscribe(DispatchingCallback(GratitudeActions(presenter, 23), 23))
            feedAdapter.entryClicks.subscribe(DispatchingCallback(GratitudeActions(presenter, 24), 24))
            val scrollView = homeScrollView(presenter.fragment as Fragment)
            // setOnScrollChangeListener replaces any earlier listener, so each fresh page leaves
            // exactly one paging listener on the shared scroll view.
            scrollView.setOnScrollChangeListener(CompositeTask(0, scrollView, presenter))
        } else {
            adapter.showLoader = false
            // The loader row sits just past the last gratitude, so its position is the list size;
            // with 10 gratitudes, the loader at 10 is removed and 5 new ones are inserted at 10 to
            // 14.
            adapter.notifyItemRemoved(adapter.gratitudes.size)
            val start = adapter.gratitudes.size
            adapter.gratitudes.addAll(page)
            adapter.notifyItemRangeInserted(start, page.size)
        }
        presenter.swipeRefresh.isRefreshing = false
        presenter.loading = false
    }

    private fun showCirclePage(presenter: CirclePresenter, page: ArrayList<Gratitude>) {
        if (!isFresh && presenter.oldestTimestamp != null && page.isNotEmpty()) page.removeAt(0)
        if (page.isNotEmpty()) presenter.oldestTimestamp = page.last().timestamp
        // hasMoreItems turns false when a next page brings nothing new, including a page whose
        // only entry was the repeated oldest one.
        presenter.hasMoreItems = page.isNotEmpty()
        presenter.swipeRefreshLayout?.isRefreshing = false
        if (isFresh) {
            // showEmptyState also ends the load.
            if (page.isEmpty()) return presenter.showEmptyState()
            val binding = presenter.binding as FragmentCircleBinding
            binding.progressBar.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            presenter.adapter = CircleGratitudesAdapter(page)
            binding.recyclerView.layoutManager = LinearLayoutManager(presenter.fragment.context)
            binding.recyclerView.adapter = presenter.adapter
            presenter.adapter.editClicks.subscribe(CallbackAdapter(20, CircleEventHandler(presenter, 0)))
            presenter.adapter.deleteClicks.subscribe(CallbackAdapter(21, CircleEventHandler(presenter, 1)))
            val scrollView = homeScrollView(presenter.fragment as Fragment)
            scrollView.setOnScrollChangeListener(CompositeTask(2, scrollView, presenter))
        } else {
            // A next page relies on the adapter built by an earlier fresh page.
            val adapter = presenter.adapter
            adapter.hasLoader = false
            adapter.notifyItemRemoved(adapter.gratitudes.size)
            val start = adapter.gratitudes.size
            adapter.gratitudes.addAll(page)
            adapter.notifyItemRangeInserted(start, page.size)
        }
        // Reached on every path except a fresh empty page, which returns early.
        presenter.isLoading = false
    }

    /** The feeds sit in HomeFragment's scroll view, which pages them. */
    private fun homeScrollView(fragment: Fragment): NestedScrollView {
        var parent = fragment.parentFragment
        // Climbs past any nested fragments; if no ancestor is a HomeFragment, the cast on the next
        // line throws.
        while (parent != null && parent !is HomeFragment) parent = parent.parentFragment
        return ((parent as HomeFragment).presenter.binding as FragmentHomeBinding).nestedScrollView
    }
}
