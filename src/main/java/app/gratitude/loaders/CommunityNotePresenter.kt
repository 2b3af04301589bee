/*
 * Backs the community feed screen. It loads gratitudes in pages of ten, ordered by timestamp, and
 * keeps a loading flag so that only one query runs at a time. It also drives the send-note bar by
 * hiding the keyboard, appending emoji and enabling or disabling input. It writes notes that pair
 * a copy of the selected gratitude with a thread, and it opens the share screen.
 * KeyboardVisibilityListener reads and writes the keyboard and detach fields here.
 * selectedGratitude must be assigned before pushNote or showShareDialog runs, or reading the
 * lateinit property throws.
 */
package app.gratitude.loaders

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapters.ExploreAdapter
import app.base.BaseActivity
import app.binding.FragmentCommunityBinding
import app.data.DatabaseRefs
import app.navigation.FragmentHost
import app.navigation.HomeToShareContentDirections
import app.storage.JoinCircleListener
import app.ui.UserSession
import app.ui.navigateWithDirections
import app.sheets.ActionCallback
import app.sheets.DispatchingCallback
import com.daltania.gratitudeplus.database.AppDatabase
import com.daltania.gratitudeplus.fragments.CommunityFragment
import com.daltania.gratitudeplus.models.Gratitude
import com.daltania.gratitudeplus.models.Note
import com.daltania.gratitudeplus.models.Thread
import com.daltania.gratitudeplus.models.converters.GratitudeConverter
import com.google.gson.Gson
import com.jakewharton.rxbinding.view.RxView
import timber.log.Timber

class CommunityNotePresenter(baseActivity: BaseActivity, fragment: FragmentHost) : FragmentBase(baseActivity, fragment) {
    lateinit var userSession: UserSession
    lateinit var selectedGratitude: Gratitude
    lateinit var globalLayoutListener: KeyboardVisibilityListener
    /**
     * Lets callers check whether the listener was ever created before they touch it, because
     * reading an unassigned lateinit property throws.
     */
    val isGlobalLayoutListenerInitialized: Boolean get() = ::globalLayoutListener.isInitialized
    var adapter: ExploreAdapter? = null
    lateinit var swipeRefresh: SwipeRefreshLayout
    lateinit var layoutManager: LinearLayoutManager

    var notes: java.util.ArrayList<Any>? = null
    lateinit var database: AppDatabase
    lateinit var localStore: JoinCircleListener
    /**
     * Cursor for paging back in time: a non-refresh load ends its query at this value.
     */
    var lastTimestamp: Double? = null
    var loading = false
    var keyboardVisible = false
    var keyboardHeight = 0
    /**
     * Time in milliseconds of the last handled layout change. The value 0 means none, and while it
     * is 0 KeyboardVisibilityListener never throttles.
     */
    var lastVisibilityChange: Long = 0
    var detached = false
    var threadId: String? = null

    companion object {
        /**
         * Each click on the view appends the emoji's text at the end of the field, after whatever
         * is already typed.
         */
        fun bindEmojiButton(view: TextView, emoji: Emoji, sendNoteView: EditText) {
            RxView.clicks(view).subscribe {
                sendNoteView.append(emoji.text())
            }
        }
    }

    /**
     * Returns at once while a load is pending. This method sets the flag but never clears it, so
     * another load can start only after other code resets it.
     */
    fun loadNotes(isRefresh: Boolean) {
        if (loading) {
            return
        }

        loading = true

        adapter?.showLoader = true
        // Adds the loader row after the existing items. The position is the list size, or 0 when
        // the adapter or its list is null.
        adapter?.notifyItemInserted(adapter?.gratitudes?.size ?: 0)

        // limitToLast(10) on a timestamp ordering picks the ten newest entries in range.
        var timestamp = DatabaseRefs.gratitudes.orderByChild("timestamp").limitToLast(10)

        // A refresh ignores lastTimestamp and always asks for the newest ten.
        if (isRefresh) {
            (fragment as CommunityFragment).isVisibleToUser = false
        } else {
            lastTimestamp?.let {
                // Firebase's endAt is inclusive, so the entry at the cursor timestamp is returned
                // again at the top of the next page.
                timestamp = timestamp.endAt(it)
            }
        }

        // Reads once rather than staying subscribed, so later database changes do not refire the
        // listener.
        timestamp.addListenerForSingleValueEvent(GratitudeListener(isRefresh, this, 0))
    }

    fun hideKeyboard() {
        (fragment as CommunityFragment).baseActivity.apply {
            val content = findViewById<View>(android.R.id.content)!!
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(content.windowToken, 0)
        }
    }

    fun appendEmoji(emoji: Emoji) {
        (binding as FragmentCommunityBinding).sendNoteInclude.noteText.append(emoji.text())
    }

    fun setInputEnabled(enabled: Boolean) {
        val sendNote = (binding as FragmentCommunityBinding).sendNoteInclude
        sendNote.noteText.isEnabled = enabled
        sendNote.sendText.isEnabled = enabled
    }

    fun pushNote(isHeart: Boolean) {
        val selectedGratitudeString = Gson().toJson(selectedGratitude)

        Timber.d("selectedGratitude: %s", selectedGratitudeString)

        Timber.d("pushNoteToFirebase: ${userSession.userId()}")

        // A heart sends the heart emoji. Otherwise the note body is threadId, or an empty string
        // when threadId is null.
        val noteText = if (isHeart) Emoji.HEART.text() else threadId ?: ""
        // Seconds with a fraction, for example 1500 ms becomes 1.5.
        val timestamp = System.currentTimeMillis().toDouble() / 1000
        val thread = Thread(noteText, timestamp, userSession.userId())

        val gratitude = GratitudeConverter.copy(selectedGratitude)
        val noteValue = Note(timestamp)
        noteValue.gratitude = gratitude
        noteValue.thread = thread

        // push() creates the new child key on the client before anything is written, so the key is
        // known up front and handed to the success callback.
        val note = DatabaseRefs.notes.push()
        val key = note.key

        Timber.d("key: %s", key)

        note.setValue(noteValue)
            .addOnSuccessListener(DispatchingCallback(ActionCallback(1, this, key), 26))
            .addOnFailureListener(NoteFailureListener(this))
    }

    fun showShareDialog() {
        val serializedNote = Gson().toJson(selectedGratitude)

        // The selected gratitude travels to the share screen as JSON.
        val action = HomeToShareContentDirections(null, serializedNote)

        (fragment as CommunityFragment).parentFragment?.parentFragment?.navigateWithDirections(action)
    }
}
