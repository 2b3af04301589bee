/*
 * Binds each note row's note, thread text and relative time, and skips loader rows. Clicks on a
 * row are routed through an ActionDispatcher together with that row's binding.
 */
package app.adapters

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.RowNoteBinding
import app.binding.RowListLoaderBinding
import app.ui.handlers.ActionDispatcher
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.models.Note
import rx.Observable
import rx.subjects.PublishSubject
import com.jakewharton.rxbinding.view.RxView

/**
 * The notes inbox: visible is allNotes or sentNotes (the same lists, not copies); while loading, one
 * loader row follows them. A tapped row's note goes to clickSubject.
 */
class NotesAdapter(val allNotes: ArrayList<Note>, val sentNotes: MutableList<Note>, val userId: String?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var showAll = true
    /**
     * Points at allNotes itself, so changes to that list appear here once the adapter is notified.
     */
    var visible: MutableList<Note> = allNotes
    var loading = false
    val clickSubject: PublishSubject<Note> = PublishSubject.create()

    override fun getItemCount(): Int = visible.size + (if (loading) 1 else 0)

    /**
     * View type 1 is a note row and type 2 is the loader; with 3 notes and loading true, position
     * 3 is type 2.
     */
    override fun getItemViewType(position: Int): Int = if (position < visible.size) 1 else 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType != 1) {
            val loader: RowListLoaderBinding = DataBindingUtil.bind(inflater.inflate(R.layout.row_list_loader, parent, false))!!
            return LoadingViewHolder(loader.root)
        }
        val binding: RowNoteBinding = DataBindingUtil.bind(inflater.inflate(R.layout.row_note, parent, false))!!
        // Clicks are forwarded until the parent RecyclerView detaches from its window, which ends
        // the subscription. Each click passes this row's binding to a new kind-18
        // ActionDispatcher.
        RxView.clicks(binding.root)
            .takeUntil(RxView.detaches(parent))
            .map { binding }
            .subscribe { ActionDispatcher(this, 18).invoke(it) }
        return NoteItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is NoteItemViewHolder) return
        val note = visible[position]
        holder.binding.note = note
        holder.binding.messageText.text = note.thread?.content
        // The thread's createdAt is used when it is present, and otherwise the note's timestamp.
        // Multiplying by 1000 turns seconds into the milliseconds DateUtils expects.
        holder.binding.timeText.text =
            DateUtils.getRelativeTimeSpanString(((note.thread?.createdAt ?: note.timestamp) * 1000).toLong())
    }
}
