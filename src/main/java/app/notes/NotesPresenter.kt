/*
 * Drives the notes screen. It pages notes from the database in batches of 50, newest first, and
 * switches the list between all notes and the user's sent notes. fetchNotes starts a query and
 * NotesDataListener completes it. The loading flag is set here and cleared there, so only one
 * query is pending at a time. lastKey, set by the listener, bounds each later page.
 */
package app.notes

import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapters.NotesAdapter
import app.auth.NotesQueryListener
import app.auth.StringUtils
import app.base.BaseActivity
import app.binding.NotesFragmentBinding
import app.data.DatabaseRefs
import app.gratitude.loaders.FragmentBase
import app.gratitude.presenters.SubscribeAction
import app.ui.UserSession
import com.google.firebase.database.Query
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.fragments.note.NotesFragment
import com.daltania.gratitudeplus.models.Note
import logging.Logger
import com.jakewharton.rxbinding.view.RxView

class NotesPresenter(
        activity: BaseActivity,
        fragment: NotesFragment
) : FragmentBase(activity, fragment) {

    lateinit var userSession: UserSession
    lateinit var adapter: NotesAdapter
    var refreshLayout: SwipeRefreshLayout? = null
    lateinit var layoutManager: LinearLayoutManager
    /**
     * True from the start of fetchNotes until NotesDataListener has handled the result.
     */
    var loading: Boolean = false
    var lastKey: String? = null
    var filter = NoteFilter.ALL
    val allNotes = ArrayList<Note>();
    val sentNotes = ArrayList<Note>();

    fun loadNotes() = fetchNotes(allNotes, true)

    /**
     * Reads the user's notes node once, ordered by key, and hands the result to
     * NotesQueryListener.
     */
    fun loadUserNotes() {
        Logger.log(StringUtils.concat(
            "userSession.getUserId(): ",
                userSession.userId()
        ));
        DatabaseRefs.circles;
        DatabaseRefs.users
            .child(userSession.userId())
            .child("notes")
            .orderByKey()
            .addListenerForSingleValueEvent(NotesQueryListener(this, 11))
    }

    fun applyFilter(newFilter: NoteFilter) {
        val binding = this.getBinding() as NotesFragmentBinding;
        // Nothing changes if this filter is already set or no page has built the adapter yet.
        if (this.filter == newFilter || !::adapter.isInitialized) return
        this.filter = newFilter
        val isBackground = newFilter == NoteFilter.ALL;
        val context = fragment
        val groupMessage = binding.emptyText;
        val title = binding.title;
        if (isBackground) {
            title.background = ContextCompat.getDrawable(context.context, R.drawable.bg_white_solid_corners)!!
            groupMessage.setBackgroundColor(0);
            adapter.showAll = true;
            Logger.log("Showing all");
            // visible points at the adapter's own list, so pages appended later show without
            // another swap.
            adapter.visible = adapter.allNotes;
            adapter.notifyDataSetChanged();
        } else {
            title.setBackgroundColor(0)
            groupMessage.background = ContextCompat.getDrawable(context.context, R.drawable.bg_white_solid_corners)!!
            adapter.showAll = false;
            adapter.visible = adapter.sentNotes;
            Logger.log(StringUtils.prefixNumber(adapter.visible.size, "Showing only sent: "));
            Logger.log(StringUtils.prefixNumber(adapter.visible.size, "Showing only sent: "));
            adapter.notifyDataSetChanged();
        }
    }

    fun fetchNotes(list: ArrayList<Note>, isInitialLoad: Boolean) {
        Logger.log("fetchNotes()");
        // A call made while a query is pending is dropped, so fast scrolling cannot request the
        // same page twice.
        if (this.loading) return;
        this.loading = true;
        DatabaseRefs.circles;
        if (::adapter.isInitialized) {
            // Adds a loading footer row after the visible rows; NotesDataListener removes it at
            // the same position.
            adapter.loading = true;
            adapter.notifyItemInserted(adapter.visible.size);
        }
        var query: Query = DatabaseRefs
            .notes
            .orderByKey();
        if (isInitialLoad) {
            // The first page is the 50 highest keys.
            query = query.limitToLast(50)
        } else {
            val key = lastKey
            // Without lastKey, the query has no bound and no limit, so it returns every note.
            if (key != null) {
                query = query.endBefore(key).limitToLast(50)
            }
        }
        Logger.log("Requesting data now")
        query.addListenerForSingleValueEvent(NotesDataListener(this, list, isInitialLoad))
    }

    companion object {

        fun showHeader(presenter: NotesPresenter) {
            val binding = presenter.getBinding() as NotesFragmentBinding;
            // Shows the empty-state layout in place of the list and the progress bar.
            binding.progressBar.visibility = View.GONE;
            binding.contentLayout.visibility = View.GONE;
            binding.emptyLayout.visibility = View.VISIBLE;
            val source =
                "<img src='" + presenter.fragment.context.resources.getDrawable(R.drawable.ic_heart) + "'/>";
            binding.sendNote.label.setText(Html.fromHtml(source, HeartImageGetter(presenter), null));
            // Taps on the send button run NoteActionHandler with action 0.
            RxView
                .clicks(binding.sendNote.button)
                .subscribe(SubscribeAction(NoteActionHandler(presenter, 0), 6));
        }
    }
}
