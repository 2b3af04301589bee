/*
 * Requests the next notes page when scrolling brings the last visible row to the shared threshold.
 * It then moves the threshold 50 rows further, which matches the page size.
 */
package app.notes

import androidx.recyclerview.widget.RecyclerView
import com.daltania.gratitudeplus.models.Note
import kotlin.jvm.internal.Ref

class NotesScrollListener(
        val presenter: NotesPresenter,
        val threshold: Ref.IntRef,
        val notes: ArrayList<Note>
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (presenter.layoutManager.findLastVisibleItemPosition() >= threshold.element) {
            presenter.fetchNotes(notes, false)
            threshold.element += 50
        }
    }
}
