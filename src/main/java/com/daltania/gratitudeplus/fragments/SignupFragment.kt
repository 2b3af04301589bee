/*
 * Runs the signup screen. createFragmentComponent builds a SignupComponent around the app
 * component and this fragment. onPreInflate takes the SignupViewModel from that component and
 * gives it the preference store, and onViewCreated binds the layout to that view model.
 * onStateRestored then focuses the name field and asks for the soft keyboard.
 */
package com.daltania.gratitudeplus.fragments

import component.AppComponent
import app.gratitude.loaders.SignupViewModel
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.daltania.gratitudeplus.R
import app.base.BaseFragment
import checks.NullChecks
import components.AppComponentProvider
import components.FragmentComponent
import component.SignupComponent
import factories.FragmentFactory
import app.fragment.FragmentWrapper
import module.PresenterProvider
import scoping.ScopedProvider
import app.binding.SignupFragmentBinding

class SignupFragment : BaseFragment<SignupComponent, SignupFragmentBinding>() {

    lateinit var presenter: SignupViewModel

    override fun getLayoutId() = R.layout.fragment_signup

    override fun createFragmentComponent(): FragmentComponent {
        val appComponent: AppComponent = component
        val fragmentWrapper = FragmentWrapper(this)

        val injector = SignupComponent()
        injector.appComponent = appComponent
        injector.fragmentWrapper = fragmentWrapper
        val appComponentProvider = AppComponentProvider(appComponent, 9)
        injector.presenterProvider = ScopedProvider.wrap(PresenterProvider(fragmentWrapper, appComponentProvider, 6))
        ScopedProvider.wrap(FragmentFactory(fragmentWrapper, 15))
        return injector
    }

    override fun onPreInflate() {
        val injector = fragmentComponent as SignupComponent
        val component: AppComponent = injector.appComponent
        val wrapper = injector.fragmentWrapper
        NullChecks.checkNotNull(component.injectStrings(), "Cannot return null from a non-@Nullable component method")
        wrapper.provideFragment()
        presenter = injector.presenterProvider.get()

        // The view model gets only the preference store here. The cast must match the
        // SignupComponent built in createFragmentComponent.
        presenter.preferences = (fragmentComponent as SignupComponent).appComponent.preferenceStore()
    }

    override fun onStateRestored() {
        // context!! throws NullPointerException if the fragment is not attached when this runs.
        val inputMethodManager = context!!
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // viewDataBinding must already hold the SignupFragmentBinding stored in onViewCreated,
        // otherwise the cast fails.
        val inputText = (viewDataBinding as SignupFragmentBinding).nameText
        inputText.requestFocus()
        // SHOW_IMPLICIT marks the request as one the user did not make directly, so the system may
        // decline to show the keyboard.
        inputMethodManager.showSoftInput(inputText, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = SignupFragmentBinding.bind(view)

        viewDataBinding = binding
        binding.setNoteViewModel(presenter)

        super.onViewCreated(view, savedInstanceState)
    }


}
