/*
 * Shows one note that arrives as JSON. readArguments decodes it from the "note" argument, or
 * navigates up when the argument is absent. onPreInflate injects the NoteDetailsViewModel through
 * the component built in createFragmentComponent, and onViewCreated binds that view model to the
 * layout. After state is restored, the quoted thread content goes into the message field and the
 * view model is told to refresh its bindings. The note must be decoded before onStateRestored
 * runs, because reading an unset lateinit property throws.
 */
package com.daltania.gratitudeplus.fragments.note

import android.os.Bundle
import android.view.View
import app.base.BaseFragment
import app.binding.FragmentNoteDetailsBinding
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.models.Note
import components.AppComponentProvider
import components.FragmentComponent
import factories.FragmentFactory
import app.ui.navigateUp2
import javax.inject.Inject
import com.google.gson.Gson
import app.fragment.FragmentWrapper
import app.fragment.ProviderModule
import notecomponents.NoteDetailsComponent
import app.notes.NoteDetailsViewModel
import scoping.ScopedProvider

class NoteDetailsFragment :
    BaseFragment<NoteDetailsComponent, FragmentNoteDetailsBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_note_details

    @Inject
    lateinit var presenter: NoteDetailsViewModel
    lateinit var note : Note

    override fun onStateRestored() {
        presenter.apply {
            note = (fragment as NoteDetailsFragment).note
            (binding as FragmentNoteDetailsBinding).messageText.setText("\"\n${note.thread?.content}\n\"")
            note.gratitude!!.entries
            // notifyChange makes data binding re-read every bound property of the view model, so
            // views bound before the note was set pick it up.
            notifyChange()
        }
    }

    // Assembles the injection component for this fragment.
    override fun createFragmentComponent(): FragmentComponent {
        val appComponent = appComponent()
        val fragmentWrapper = FragmentWrapper(this)
        return NoteDetailsComponent().apply {
            this.appComponent = appComponent
            this.fragmentWrapper = fragmentWrapper
            presenterProvider = ScopedProvider.wrap(ProviderModule(fragmentWrapper, AppComponentProvider(appComponent, 24), 22))
            ScopedProvider.wrap(FragmentFactory(fragmentWrapper, 2))
        }
    }

    override fun onPreInflate() {
        (fragmentComponent as NoteDetailsComponent).inject(this@NoteDetailsFragment)
    }

    override fun readArguments(bundle: Bundle) {
        // Both a missing "note" key and a key stored with a null value lead here, and nothing is
        // decoded.
        if(bundle.getString("note") == null)
            navigateUp2()
        else
            note = Gson().fromJson(bundle.getString("note"), Note::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewDataBinding = FragmentNoteDetailsBinding.bind(view).also {
            it.setViewModel(presenter)
        }
        // Binding comes before the super call, so the view model is already attached when the base
        // class carries on with its view setup.
        super.onViewCreated(view, savedInstanceState)
    }
}
