/*
 * Handles note-screen events, chosen by action. Action 0 sets HomeViewModel's live value to
 * "CommunityFragment" and navigates up. Any other action turns the emitted Note into JSON and
 * navigates with it wrapped in JsonPayload. As a (Any?) -> Unit, it can be wrapped in
 * SubscribeAction.
 */
package app.notes

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.gratitude.loaders.HomeViewModel
import app.ui.navigateUp2
import app.ui.navigateWithDirections
import com.google.gson.Gson
import com.daltania.gratitudeplus.fragments.note.NotesFragment
import com.daltania.gratitudeplus.models.Note
import directions.JsonPayload

class NoteActionHandler(
        val presenter: NotesPresenter,
        val action: Int
) :
        (Any?) -> Unit {

    override fun invoke(any: Any?) {
        when (this.action) {
            0 -> {
                @Suppress("UNUSED_VARIABLE")
                val unused = any as Void?
                val fragment = presenter.fragment as NotesFragment
                val activity = fragment.activity!!
                // The view model is scoped to the activity, so other fragments of that activity
                // share this HomeViewModel and see the new value.
                ViewModelProvider(activity)
                    .get(HomeViewModel::class.java)
                    .liveData.value = "CommunityFragment";
                (presenter.fragment as Fragment).navigateUp2()
            }
            else -> {
                val note = any as Note
                val s = Gson().toJson(note)
                val d = JsonPayload(s);
                (presenter.fragment as Fragment).navigateWithDirections(d);
            }
        }
    }
}
