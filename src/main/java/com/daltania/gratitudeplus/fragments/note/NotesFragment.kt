/*
 * Lists notes in a pull-to-refresh list driven by NotesPresenter. onPreInflate injects the
 * presenter and hands it the user session, and onViewCreated binds it as the layout's view model.
 * onStateRestored gives the presenter a vertical LinearLayoutManager, empties its allNotes and
 * sentNotes lists, wires the swipe gesture to loadNotes and schedules a first load. Manual and
 * scheduled refreshes both go through the same presenter method.
 */
package com.daltania.gratitudeplus.fragments.note

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.binding.NotesFragmentBinding
import com.daltania.gratitudeplus.R
import components.AppComponentProvider
import components.FragmentComponent
import factories.FragmentFactory
import javax.inject.Inject
import app.fragment.FragmentWrapper
import app.fragment.ProviderModule
import notecomponents.NotesComponent
import app.notes.NotesPresenter
import scoping.ScopedProvider

class NotesFragment :
    BaseFragment<NotesComponent, NotesFragmentBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_notes

    @Inject
    lateinit var presenter: NotesPresenter

    override fun onStateRestored() {
        presenter.apply {
            layoutManager = LinearLayoutManager(fragment.context)

            // Clearing both lists first means a restored screen starts empty rather than showing
            // entries left over from an earlier load.
            allNotes.clear()
            sentNotes.clear()

            (binding as NotesFragmentBinding).swipeRefreshLayout.apply {
                setOnRefreshListener {
                    loadNotes()
                }
                setColorSchemeResources(R.color.colorPrimary)
                // The presenter keeps a reference to the layout once its listener and colours are
                // set.
                refreshLayout = this
            }

            // The first load runs 300 ms later on the main thread. It is posted through a Handler,
            // so it happens after the current restore pass has finished.
            Handler(Looper.getMainLooper()).postDelayed({ loadNotes() }, 300)
        }
    }

    // Assembles the injection component for this fragment.
    override fun createFragmentComponent(): FragmentComponent {
        val appComponent = appComponent()
        val fragmentWrapper = FragmentWrapper(this)
        return NotesComponent().apply {
            this.appComponent = appComponent
            this.fragmentWrapper = fragmentWrapper
            presenterProvider = ScopedProvider.wrap(ProviderModule(fragmentWrapper, AppComponentProvider(appComponent, 25), 23))
            ScopedProvider.wrap(FragmentFactory(fragmentWrapper, 3))
        }
    }

    override fun onPreInflate() {
        (fragmentComponent as NotesComponent).apply {
            inject(this@NotesFragment)
            // The session comes from the same component that did the injection, so it can only be
            // set after inject has supplied the presenter.
            presenter.userSession = userSession()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewDataBinding = NotesFragmentBinding.bind(view).also {
            it.viewModel = presenter
        }
        super.onViewCreated(view, savedInstanceState)
    }
}
