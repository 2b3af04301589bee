/*
 * Runs the screen for creating an affirmation. onPreInflate takes the CreateAffirmationPresenter
 * from the CreateAffirmationComponent and gives it the user session, dialog helper, affirmation
 * repository and reminder utils. onViewCreated binds the layout to that presenter. The soft
 * keyboard follows the fragment's visibility: onResume focuses the affirmation field and forces
 * the keyboard open, and onPause hides it again. showFragment opens another screen through
 * navigateToScreenOf.
 */
package com.daltania.gratitudeplus.fragments.affirmation

import component.AppComponent
import affirmations.CreateAffirmationPresenter
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import android.view.inputmethod.InputMethodManager
import com.daltania.gratitudeplus.R
import app.base.BaseFragment
import checks.NullChecks
import components.AppComponentProvider
import components.FragmentComponent
import affirmationcomponent.CreateAffirmationComponent
import app.fragment.FragmentWrapper
import module.PresenterProvider
import scoping.ScopedProvider
import app.binding.FragmentCreateAffirmationBinding
import factories.FragmentFactory
import logging.Logger

class CreateAffirmationFragment : BaseFragment<CreateAffirmationComponent, FragmentCreateAffirmationBinding>() {

    lateinit var presenter: CreateAffirmationPresenter

    override fun getLayoutId() = R.layout.fragment_create_affirmation

    override fun createFragmentComponent(): FragmentComponent {
        val appComponent: AppComponent = component
        val fragmentWrapper = FragmentWrapper(this)

        val injector = CreateAffirmationComponent()
        injector.appComponent = appComponent
        injector.fragmentWrapper = fragmentWrapper
        val appComponentProvider = AppComponentProvider(appComponent, 12)
        injector.presenterProvider = ScopedProvider.wrap(PresenterProvider(fragmentWrapper, appComponentProvider, 10))
        ScopedProvider.wrap(FragmentFactory(fragmentWrapper, 19))
        return injector
    }

    override fun onPreInflate() {
        val injector = fragmentComponent as CreateAffirmationComponent
        val wrapper = injector.fragmentWrapper
        val component: AppComponent = injector.appComponent
        NullChecks.checkNotNull(component.injectStrings(), "Cannot return null from a non-@Nullable component method")
        wrapper.provideFragment()
        // onResume reads the presenter's userSession, binding and host, so this method must have
        // run before the fragment first resumes.
        presenter = injector.presenterProvider.get()

        val dependencies = fragmentComponent as CreateAffirmationComponent
        presenter.userSession = dependencies.appComponent.userSession()
        dependencies.appComponent.preferenceStore()
        val dialogUtils = dependencies.appComponent.dialogHelper()
        NullChecks.checkNotNull(dialogUtils, "Cannot return null from a non-@Nullable component method")
        presenter.dialogUtils = dialogUtils
        presenter.affirmation = dependencies.appComponent.affirmationRepository()
        presenter.reminderUtils = dependencies.appComponent.reminderUtils()
    }

    override fun onStateRestored() {
        presenter
    }

    override fun onPause() {
        super.onPause()

        // activity!! throws NullPointerException if the fragment is detached. The cast needs the
        // presenter's host to be a CreateAffirmationFragment.
        val activity: Activity = (presenter.host as CreateAffirmationFragment).activity!!
        val view: View = activity.findViewById(android.R.id.content)
        val inputMethodManager = activity
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // Flags 0 hides the keyboard however it was shown, including the forced show from
        // onResume. The content view's window token identifies the activity window to hide it
        // from.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onResume() {
        super.onResume()

        val presenter = presenter
        // Reads the presenter's session, so onPreInflate must have assigned userSession before the
        // fragment resumes.
        Logger.debug("Has Premium: %b", presenter.userSession.hasPremium())

        val affirmationText = (presenter.binding as FragmentCreateAffirmationBinding).emailEdit
        val inputMethodManager = presenter.host.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        affirmationText.requestFocus()
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, even when the user
        // leaves the field. onPause does that hiding each time the fragment pauses.
        inputMethodManager.showSoftInput(affirmationText, InputMethodManager.SHOW_FORCED)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentCreateAffirmationBinding.bind(view)

        viewDataBinding = binding
        // presenter must already be assigned by onPreInflate here; otherwise reading it throws,
        // because it is lateinit. Both the binding and its view model are in place before
        // super.onViewCreated runs.
        binding.setViewModel(presenter)

        super.onViewCreated(view, savedInstanceState)
    }

    /** Shows fragment's screen above this one; back returns here. */
    fun showFragment(fragment: Fragment) = navigateToScreenOf(fragment)
}
