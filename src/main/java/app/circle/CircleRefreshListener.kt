/*
 * Serves two callbacks for a CirclePresenter: a pull-to-refresh empties the adapter and starts a
 * fresh load, and a finished delete removes the row at selectedPosition, showing the empty state
 * once the list runs out.
 */
package app.circle

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import logging.Logger

class CircleRefreshListener(private val presenter: CirclePresenter) : SwipeRefreshLayout.OnRefreshListener, OnCompleteListener<Void?> {
    override fun onRefresh() {
        presenter.adapter.apply {
            gratitudes.clear()
            notifyDataSetChanged()
        }
        presenter.loadGratitudes(true)
    }

    override fun onComplete(task: Task<Void?>) {
        Logger.log("Gratitude Deleted at position: " + presenter.selectedPosition)
        presenter.adapter.apply {
            gratitudes.removeAt(presenter.selectedPosition)
            notifyItemRemoved(presenter.selectedPosition)

            if (gratitudes.isEmpty()) {
                presenter.showEmptyState()
            }
        }
    }
}
