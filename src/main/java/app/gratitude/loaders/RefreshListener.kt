/*
 * Reloads the community feed's first page on a swipe, the same loadNotes(true) used after a screen
 * is restored.
 */
package app.gratitude.loaders

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Pull to refresh on the community feed: loads its first page again. */
class RefreshListener(val presenter: CommunityNotePresenter) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        presenter.loadNotes(true)
    }
}
