/*
 * Runs the splash screen. onPreInflate takes the SplashViewModel from the SplashComponent and
 * gives it the user session. onStateRestored sets the view model's state from whether a user id is
 * stored, then observes that state through a FunctionObserver wrapping an ActionDispatcher on this
 * fragment. onViewCreated only stores the binding and does not wire the layout to the view model.
 */
package com.daltania.gratitudeplus.fragments

import component.AppComponent
import app.gratitude.loaders.SplashViewModel
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.daltania.gratitudeplus.R
import app.base.BaseFragment
import checks.NullChecks
import components.AppComponentProvider
import components.FragmentComponent
import component.SplashComponent
import factories.FragmentFactory
import app.fragment.FragmentWrapper
import module.PresenterProvider
import scoping.ScopedProvider
import app.binding.FragmentSplashBinding
import app.ui.handlers.ActionDispatcher
import app.ui.handlers.FunctionObserver

class SplashFragment : BaseFragment<SplashComponent, FragmentSplashBinding>() {

    lateinit var presenter: SplashViewModel

    override fun getLayoutId() = R.layout.fragment_splash

    override fun createFragmentComponent(): FragmentComponent {
        val appComponent: AppComponent = component
        val fragmentWrapper = FragmentWrapper(this)

        val injector = SplashComponent()
        injector.appComponent = appComponent
        injector.fragmentWrapper = fragmentWrapper
        val appComponentProvider = AppComponentProvider(appComponent, 10)
        injector.presenterProvider = ScopedProvider.wrap(PresenterProvider(fragmentWrapper, appComponentProvider, 7))
        ScopedProvider.wrap(FragmentFactory(fragmentWrapper, 16))
        return injector
    }

    override fun onPreInflate() {
        val injector = fragmentComponent as SplashComponent
        val wrapper = injector.fragmentWrapper
        val component: AppComponent = injector.appComponent
        NullChecks.checkNotNull(component.injectStrings(), "Cannot return null from a non-@Nullable component method")
        wrapper.provideFragment()
        presenter = injector.presenterProvider.get()

        // onStateRestored reads the session's preferences through the view model, so this
        // assignment has to happen first.
        presenter.userSession = (fragmentComponent as SplashComponent).appComponent.userSession()
    }

    override fun onStateRestored() {
        val stateLiveData = presenter.stateLiveData
        val prefs = presenter.userSession.preferences
        prefs.loadUser()
        // Signed in when a user id is stored
        stateLiveData.value = !TextUtils.isEmpty(prefs.loadUser().userId)

        // The value is set before the observer is added. LiveData hands its latest value to a new
        // observer once viewLifecycleOwner is started, so the observer still receives it.
        // viewLifecycleOwner throws IllegalStateException if the fragment has no view at this
        // point, and the observer is removed when that view is destroyed.
        presenter.stateLiveData.observe(viewLifecycleOwner, FunctionObserver(5, ActionDispatcher(this, 23)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentSplashBinding.bind(view)

        viewDataBinding = binding

        super.onViewCreated(view, savedInstanceState)
    }

}
