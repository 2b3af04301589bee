/*
 * Sets up the combined login and signup screen. createFragmentComponent builds a
 * LoginSignupComponent, onPreInflate takes the presenter from it and gives it preferences, and
 * onViewCreated binds the layout to that presenter. Each onStart gives the presenter the
 * FirebaseAuth instance. Activity results are sent by request code to a callback registered on the
 * presenter, or else to one in a shared static registry.
 */
package com.daltania.gratitudeplus.fragments

import app.gratitude.loaders.LoginSignupPresenter
import callback.CallbackRegistry

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.google.firebase.auth.FirebaseAuth
import com.daltania.gratitudeplus.R

import app.base.BaseFragment

import components.AppComponentProvider
import components.FragmentComponent
import components.LoginSignupComponent

import factories.FragmentFactory

import app.binding.FragmentLoginSignupBinding

import results.ResultCallback

import app.fragment.ProviderModule
import modules.PresenterProvider
import scoping.ScopedProvider
import checks.NullChecks

class LoginSignupFragment : BaseFragment<LoginSignupComponent, FragmentLoginSignupBinding>() {

    lateinit var presenter: LoginSignupPresenter

    @JvmField
    val layoutRes: Int = R.layout.fragment_login_signup

    override fun getLayoutId(): Int {
        return layoutRes
    }

    override fun createFragmentComponent(): FragmentComponent {
        val app = appComponent
        val providerModule = ProviderModule(this)
        val component = LoginSignupComponent()
        component.appComponent = app
        component.providerModule = providerModule
        val module = AppComponentProvider(app, 6)
        component.presenterProvider = ScopedProvider.wrap(PresenterProvider(providerModule, module, 3))
        ScopedProvider.wrap(FragmentFactory(providerModule, 12))
        return component
    }

    override fun onPreInflate() {
        val component = fragmentComponent
        NullChecks.checkNotNull(component.appComponent.application(), "Cannot return null from a non-@Nullable component method")
        component.providerModule.provideFragment()
        presenter = component.presenterProvider.get()
        val injectingComponent = fragmentComponent
        presenter.preferences = injectingComponent.appComponent.preferences()
    }

    /**
     * First looks for a ResultCallback the presenter's mCallbackManager holds for this
     * requestCode. Only when none is found does it try CallbackRegistry's static table. If neither
     * has an entry, the result is dropped without notice. A stored entry that is not a
     * ResultCallback makes the cast throw.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val callbackManager = presenter.mCallbackManager
        val callback = callbackManager.callbacks.get(requestCode) as ResultCallback?
        if (callback != null) {
            callback.onActivityResult(resultCode, data)
        } else {
            // Reads the shared static table while holding the CallbackRegistry class lock, so it
            // does not race other threads that take the same lock.
            val staticCallback = synchronized(CallbackRegistry::class.java) {
                CallbackRegistry.staticCallbacks.get(requestCode) as ResultCallback?
            }
            staticCallback?.onActivityResult(resultCode, data)
        }
    }

    override fun onStart() {
        super.onStart()
        val signupPresenter = presenter
        // FirebaseAuth.getInstance() returns the auth object of the default Firebase app, so each
        // onStart hands the presenter the same shared instance.
        signupPresenter.auth = FirebaseAuth.getInstance()
        signupPresenter.auth.currentUser
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val signupBinding = FragmentLoginSignupBinding.bind(view)
        signupBinding.setPresenter(presenter)
        binding = signupBinding
        super.onViewCreated(view, bundle)
    }
}
