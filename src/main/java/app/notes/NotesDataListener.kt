/*
 * Handles the single result of a notes page query and updates NotesPresenter from it. Each child
 * becomes a Note, and only notes whose thread has non-empty content are kept, newest first. A
 * later page is appended to the existing NotesAdapter. The first page builds the adapter, shows
 * the list and wires scroll paging and note taps. Clearing presenter.loading at the end lets
 * fetchNotes run again.
 */
package app.notes

import android.view.View
import androidx.fragment.app.Fragment
import app.adapters.NotesAdapter
import app.auth.StringUtils
import app.binding.NotesFragmentBinding
import app.gratitude.presenters.SubscribeAction
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.daltania.gratitudeplus.fragments.HomeFragment
import com.daltania.gratitudeplus.models.Note
import java.util.Collections
import kotlin.jvm.internal.Ref
import logging.Logger
import rx.android.schedulers.AndroidSchedulers

class NotesDataListener(
        val presenter: NotesPresenter,
        val notes: ArrayList<Note>,
        val isInitialLoad: Boolean
) : ValueEventListener {

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        Logger.log("Recieved data")
        val l = ArrayList<Note>();
        for (snapshot in dataSnapshot.children) {
            Logger.log(StringUtils.concat("snapshot: ", Gson().toJson(snapshot.value)))
            // A child that cannot map to Note is skipped silently.
            try {
                val n = snapshot.getValue(Note::class.java)
                if (n != null && (n.thread?.content?.length ?: 0) > 0) {
                    l.add(n)
                }
            } catch (ex: Exception) {
            }
        }
        // The query returns keys in ascending order; reversing puts the newest first.
        // A next page ends before lastKey (endBefore), so it holds no note already shown.
        Collections.reverse(l)
        if (l.isEmpty().not()) {
            // Takes the first raw child, which is the lowest key, even if the filter above dropped
            // it.
            val ds = dataSnapshot.children.firstOrNull()
            presenter.lastKey = ds?.key
        }
        if (!isInitialLoad) {
            val a = presenter.adapter
            a.loading = false;
            // Removes the loading footer row that fetchNotes inserted at position visible.size.
            a.notifyItemRemoved(a.visible.size);
            a.allNotes.addAll(l);
            val n = ArrayList<Note>()
            val u = a.userId;
            // This page's notes sent by the current user also go into sentNotes, so the sent-only
            // view grows with each page.
            for (g in l) {
                if (g.thread?.senderID == u) {
                    n.add(g);
                }
            }
            a.sentNotes.addAll(n);
            Logger.log(StringUtils.prefixNumber(a.allNotes.size, "allNotes size: "));
            Logger.log(StringUtils.prefixNumber(a.sentNotes.size, "sentNotes size: "));
            // The new rows follow the ones shown before, so they start at the old size.
            if (a.showAll) {
                // For example, with 50 rows before and 40 new notes, allNotes becomes 90 and the
                // range starts at 50 with count 40.
                a.notifyItemRangeInserted(a.allNotes.size - l.size, l.size);
            } else {
                a.notifyItemRangeInserted(a.sentNotes.size - n.size, n.size);
            }
        } else {
            // Initial load: build the adapter and attach it to the list
            val adp = l.filter { it.thread?.senderID == presenter.userSession.userId() }.toMutableList();
            presenter.adapter = NotesAdapter(l, adp, presenter.userSession.userId())
            val binding = presenter.getBinding() as NotesFragmentBinding;
            binding.progressBar.visibility = View.GONE;
            binding.recyclerView.visibility = View.VISIBLE;
            binding.recyclerView.layoutManager = presenter.layoutManager
            binding.recyclerView.adapter = presenter.adapter;

            // Walks up the parent chain, stopping at the first HomeFragment or at the top.
            var f = (presenter.fragment as Fragment).parentFragment
            while (f != null) {
                if (f is HomeFragment) {
                    break
                } else {
                    f = f.parentFragment
                }
            }

            // A shared mutable threshold: the scroll listener asks for the next page once the last
            // visible row reaches position 30, then raises it.
            val g = Ref.IntRef()
            g.element = 30;
            binding.recyclerView.addOnScrollListener(NotesScrollListener(presenter, g, notes))
            // Note taps go to NoteActionHandler with action 1 on the main thread, where navigation
            // must run.
            presenter.adapter.clickSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SubscribeAction(NoteActionHandler(presenter, 1), 7));

            presenter.refreshLayout?.isRefreshing = false;
            if (l.isEmpty()) NotesPresenter.showHeader(presenter)
        }
        presenter.loading = false;
    }

    override fun onCancelled(error: DatabaseError) = Unit
}
