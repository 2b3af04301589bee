/*
 * Sets up the login screen. createFragmentComponent builds a LoginComponent, and onPreInflate
 * takes the presenter from it and gives it preferences, a session store and dialog helpers.
 * onViewCreated then binds the layout to that presenter. When state is restored, the email field
 * takes focus and the soft keyboard is requested. On stop, any local data insertion the presenter
 * still has running is disposed.
 */
package com.daltania.gratitudeplus.fragments

import app.gratitude.loaders.LoginPresenter

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.daltania.gratitudeplus.R

import app.base.BaseFragment

import components.AppComponentProvider
import components.FragmentComponent
import components.LoginComponent

import factories.FragmentFactory

import app.binding.FragmentLoginBinding

import app.fragment.ProviderModule
import modules.PresenterProvider
import scoping.ScopedProvider
import checks.NullChecks

class LoginFragment : BaseFragment<LoginComponent, FragmentLoginBinding>() {

    lateinit var presenter: LoginPresenter

    @JvmField
    val layoutRes: Int = R.layout.fragment_login

    override fun getLayoutId(): Int {
        return layoutRes
    }

    override fun createFragmentComponent(): FragmentComponent {
        val app = appComponent
        val providerModule = ProviderModule(this)
        val component = LoginComponent()
        component.appComponent = app
        component.providerModule = providerModule
        val module = AppComponentProvider(app, 5)
        component.presenterProvider = ScopedProvider.wrap(PresenterProvider(providerModule, module, 2))
        ScopedProvider.wrap(FragmentFactory(providerModule, 11))
        return component
    }

    /**
     * All three dependencies go onto the presenter here, before onViewCreated hands that presenter
     * to the binding. The session store is checked separately because it is assigned to the
     * presenter as a value.
     */
    override fun onPreInflate() {
        val component = fragmentComponent
        NullChecks.checkNotNull(component.appComponent.application(), "Cannot return null from a non-@Nullable component method")
        component.providerModule.provideFragment()
        presenter = component.presenterProvider.get()
        val injectingComponent = fragmentComponent
        val loginPresenter = presenter
        loginPresenter.preferences = injectingComponent.appComponent.preferences()
        val sessionStore = injectingComponent.appComponent.sessionStore()
        NullChecks.checkNotNull(sessionStore, "Cannot return null from a non-@Nullable component method")
        loginPresenter.sessionStore = sessionStore
        loginPresenter.dialogUtils = injectingComponent.appComponent.dialogUtils()
    }

    /** Called by the presenter just before it navigates home. */
    fun onLoginSuccess() {
        hideLoader()
    }

    /**
     * Focus must be on emailText before showSoftInput, because the input method attaches to the
     * focused view. SHOW_IMPLICIT marks the request as not made directly by the user. context!!
     * throws if the fragment is no longer attached.
     */
    override fun onStateRestored() {
        val context = getContext()
        val emailText = binding.emailText
        emailText.requestFocus()
        val systemService = context!!.getSystemService(Context.INPUT_METHOD_SERVICE)
        (systemService as InputMethodManager).showSoftInput(emailText, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * The disposable is null when no insertion has started. The isDisposed check skips one that
     * already finished or was cancelled. Disposing before super.onStop stops the work while the
     * fragment is still stopping.
     */
    override fun onStop() {
        val loginPresenter = presenter
        val disposable = loginPresenter.localDataInsertionDisposable
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose()
        }
        super.onStop()
    }

    /**
     * Unlike the other screens, this one assigns binding directly rather than calling
     * attachBinding, and it does so before super.onViewCreated runs.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        val loginBinding = FragmentLoginBinding.bind(view)
        loginBinding.setPresenter(presenter)
        binding = loginBinding
        super.onViewCreated(view, bundle)
    }
}
