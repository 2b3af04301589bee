/*
 * Hands the note details fragment its presenter and passes on the app component's session,
 * preferences and dialog helper. inject casts whatever presenterProvider returns to
 * NoteDetailsViewModel.
 */
package notecomponents

import app.fragment.FragmentWrapper
import app.ui.DialogHelper
import app.ui.PreferenceStore
import app.ui.UserSession
import component.AppComponent
import components.FragmentComponent
import com.daltania.gratitudeplus.fragments.note.NoteDetailsFragment
import javax.inject.Provider
import app.notes.NoteDetailsViewModel

class NoteDetailsComponent : FragmentComponent {
    /**
     * All three fields must be assigned before any method runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appComponent: AppComponent
    lateinit var fragmentWrapper: FragmentWrapper
    lateinit var presenterProvider: Provider<Any>

    fun inject(fragment: NoteDetailsFragment) {
        fragment.presenter = presenterProvider.get() as NoteDetailsViewModel
    }

    fun userSession(): UserSession = appComponent.userSession()

    fun preferences(): PreferenceStore = appComponent.preferences()

    fun dialogHelper(): DialogHelper = appComponent.dialogHelper()
}
