/*
 * Shows a circle welcome screen. onPreInflate takes the presenter from the fragment component and
 * gives it the user session. onStateRestored fills the greeting with the stored user's first name
 * and sends debounced taps on the continue button to the presenter. onViewCreated only binds and
 * attaches the layout, and onStateRestored reads that layout back through presenter.binding.
 */
package com.daltania.gratitudeplus.fragments.circle

import affirmations.CallbackAdapter
import android.os.Bundle
import android.view.View
import component.AppComponent
import app.base.BaseFragment
import checks.NullChecks
import circlecomponents.CircleWelcomeComponent
import circles.CircleWelcomePresenter
import app.ui.handlers.ActionDispatcher
import com.daltania.gratitudeplus.R
import components.AppComponentProvider
import components.FragmentComponent
import app.binding.FragmentCircleWelcomeBinding
import scoping.ScopedProvider
import factories.FragmentFactory
import app.fragment.FragmentWrapper
import modules.ModuleProvider
import rx.android.schedulers.AndroidSchedulers
import com.jakewharton.rxbinding.view.RxView
import java.util.concurrent.TimeUnit

class CircleWelcomeFragment : BaseFragment<CircleWelcomeComponent, FragmentCircleWelcomeBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_circle_welcome
    lateinit var presenter: CircleWelcomePresenter

    override fun createFragmentComponent(): FragmentComponent {
        val appComponent: AppComponent = this.component
        val componentWrapper: FragmentWrapper = FragmentWrapper(this)
        // Wires the fragment component by hand; the integer arguments pick the provided dependency.
        val welcomeComponent = CircleWelcomeComponent()
        welcomeComponent.appComponent = appComponent
        welcomeComponent.fragmentWrapper = componentWrapper
        val presenterDependency = AppComponentProvider(appComponent, 17)
        welcomeComponent.presenterProvider =
            ScopedProvider.wrap(ModuleProvider(componentWrapper, presenterDependency, 15))
        ScopedProvider.wrap(FragmentFactory(componentWrapper, 24))
        return welcomeComponent
    }

    override fun onPreInflate() {
        val welcomeComponent = this.fragmentComponent as CircleWelcomeComponent
        NullChecks.checkNotNull(
            welcomeComponent.appComponent.fragmentDependency(),
            "Cannot return null from a non-@Nullable component method"
        )
        welcomeComponent.fragmentWrapper.provideFragment()
        // Assigns the lateinit presenter that onStateRestored reads, so this must run first.
        this.presenter = welcomeComponent.presenterProvider.get() as CircleWelcomePresenter
        val presenterComponent = this.fragmentComponent as CircleWelcomeComponent
        presenter.userSession = presenterComponent.appComponent.userSession()
        presenterComponent.appComponent.preferences()
    }

    override fun onStateRestored() {
        val binding: FragmentCircleWelcomeBinding = presenter.binding as FragmentCircleWelcomeBinding
        // The user is loaded from the session's preferences each time state is restored; a null
        // first name becomes empty so that the formatted greeting never reads "null".
        var firstName: String? = presenter.userSession.preferences.loadUser().firstName
        if (firstName == null) {
            firstName = ""
        }
        // welcome_circle_text1 is used as a format string, and the first name is its argument.
        binding.createCircleText.setText(
            this.presenter.activity.resources.getString(
                R.string.welcome_circle_text1,
                firstName
            )
        )
        // Taps that come within 200 ms of each other collapse into the last one, which is
        // delivered on the main thread to the presenter's handler.
        RxView.clicks((presenter.binding as FragmentCircleWelcomeBinding).continueButton)
            .debounce(200L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackAdapter(23, ActionDispatcher(presenter, 6)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding: FragmentCircleWelcomeBinding = FragmentCircleWelcomeBinding.bind(view)
        this.attachBinding(binding)
        super.onViewCreated(view, savedInstanceState)
    }
}
