/*
 * Premium-upgrade screen whose layout is bound to an injected ClickTargetHolder. onPreInflate
 * injects the holder and supplies the user session, preferences and dialog helper from the same
 * component, so they are in place before the layout can use the holder. readArguments records
 * whether the screen was reached from sign-up. onViewCreated then binds the holder as the layout's
 * view model.
 */
package com.daltania.gratitudeplus.fragments.profile

import android.os.Bundle
import android.view.View
import app.base.BaseFragment
import app.binding.FragmentUnlockPremiumBinding
import com.daltania.gratitudeplus.R
import components.AppComponentProvider
import components.FragmentComponent
import factories.FragmentFactory
import javax.inject.Inject
import app.fragment.FragmentWrapper
import app.fragment.ProviderModule
import profile.ClickTargetHolder
import profilecomponents.UnlockPremiumComponent
import scoping.ScopedProvider

class UnlockPremiumFragment :
    BaseFragment<UnlockPremiumComponent, FragmentUnlockPremiumBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_unlock_premium

    @Inject
    lateinit var presenter: ClickTargetHolder

    /**
     * Set from the "is_from_signup" argument; it is false unless the caller passes true.
     */
    var isFromSignup: Boolean = false

    // Assembles the injection component for this fragment.
    override fun createFragmentComponent(): FragmentComponent {
        val appComponent = appComponent()
        val fragmentWrapper = FragmentWrapper(this)
        return UnlockPremiumComponent().apply {
            this.appComponent = appComponent
            this.fragmentWrapper = fragmentWrapper
            presenterProvider = ScopedProvider.wrap(ProviderModule(fragmentWrapper, AppComponentProvider(appComponent, 28), 27))
            ScopedProvider.wrap(FragmentFactory(fragmentWrapper, 7))
        }
    }

    override fun onPreInflate() {
        (fragmentComponent as UnlockPremiumComponent).apply {
            inject(this@UnlockPremiumFragment)
            presenter.session = userSession()
            presenter.preferences = preferences()
            presenter.dialogHelper = dialogHelper()
        }
    }

    override fun readArguments(bundle: Bundle) {
        bundle.apply {
            // Bundle.getBoolean returns false for a missing key, so callers from outside sign-up
            // need not pass it.
            isFromSignup = getBoolean("is_from_signup")
        }
    }

    // Only requires the presenter to have been injected.
    override fun onStateRestored() {
        // Touching the lateinit property throws if injection has not happened yet.
        presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewDataBinding = FragmentUnlockPremiumBinding.bind(view).also {
            // The holder is the layout's view model, so its click handlers run with the session,
            // preferences and dialog helper set in onPreInflate.
            it.viewModel = presenter
        }
        super.onViewCreated(view, savedInstanceState)
    }
}
