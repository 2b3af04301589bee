/*
 * Holds the note the details screen shows and resolves string resources for it.
 */
package app.notes

import app.base.BaseActivity
import app.gratitude.loaders.FragmentBase
import com.daltania.gratitudeplus.fragments.note.NoteDetailsFragment
import com.daltania.gratitudeplus.models.Note

/** The note details screen's view model: the note shown, shared from its share button. */
class NoteDetailsViewModel(activity: BaseActivity, fragment: NoteDetailsFragment) : FragmentBase(activity, fragment) {
    /**
     * lateinit: it must be assigned before the screen reads it.
     */
    lateinit var note: Note

    /**
     * Forwards to FragmentBase.getStringResource, so callers holding only this view model can
     * resolve a resource id.
     */
    fun getString(id: Int): String = getStringResource(id)
}
