/*
 * One class with two modes, picked by constructor. The fragment form only holds the fragment that
 * provideFragment returns. The wrapper form's get builds a new presenter on each call from the
 * activity and the wrapper's fragment. Each form leaves the other's fields null, and kind -1 marks
 * the fragment form.
 */
package app.fragment

import app.base.BaseFragment
import app.notes.NoteDetailsViewModel
import app.notes.NotesPresenter
import com.daltania.gratitudeplus.fragments.note.NoteDetailsFragment
import com.daltania.gratitudeplus.fragments.note.NotesFragment
import com.daltania.gratitudeplus.fragments.profile.ProfileDetailsFragment
import com.daltania.gratitudeplus.fragments.profile.ProfileFragment
import com.daltania.gratitudeplus.fragments.profile.UnlockPremiumFragment
import components.AppComponentProvider
import javax.inject.Provider
import profile.ClickTargetHolder
import profile.SettingsViewModel
import profile.UserHandler

/**
 * The (fragment) form holds the fragment a component is built for. The (wrapper, module, kind)
 * form is the presenter provider of the note and profile screens, and kind picks the presenter.
 */
open class ProviderModule : Provider<Any> {
    private val fragment: BaseFragment<*, *>?
    private val wrapper: FragmentWrapper?
    private val module: AppComponentProvider?
    private val kind: Int

    constructor(fragment: BaseFragment<*, *>) {
        this.fragment = fragment
        wrapper = null
        module = null
        kind = -1
    }

    constructor(wrapper: FragmentWrapper, module: AppComponentProvider, kind: Int) {
        fragment = null
        this.wrapper = wrapper
        this.module = module
        this.kind = kind
    }

    /**
     * Only the fragment form has a fragment; calling this on the wrapper form throws
     * NullPointerException, just as get does on the fragment form.
     */
    fun provideFragment(): BaseFragment<*, *> = fragment!!

    override fun get(): Any {
        val activity = module!!.get()
        val fragment = wrapper!!.provideFragment()
        // 22 and 23 are the note screens and 25 and 26 the profile screens; every other kind, 24
        // included, builds the premium screen's ClickTargetHolder. Each casts the fragment, so the
        // wrapper's fragment must match the kind.
        return when (kind) {
            22 -> NoteDetailsViewModel(activity, fragment as NoteDetailsFragment)
            23 -> NotesPresenter(activity, fragment as NotesFragment)
            25 -> UserHandler(activity, fragment as ProfileDetailsFragment)
            26 -> SettingsViewModel(activity, fragment as ProfileFragment)
            else -> ClickTargetHolder(activity, fragment as UnlockPremiumFragment)
        }
    }
}
