/*
 * Shows one user's details next to an injected UserHandler; the user is decoded from JSON in the
 * "user" argument. readArguments has to run before onViewCreated, because the view binding reads
 * the lateinit user. When the key is missing, the fragment navigates up instead. The component
 * built in createFragmentComponent injects the handler in onPreInflate, and both the handler and
 * the user are then set as layout variables.
 */
package com.daltania.gratitudeplus.fragments.profile

import android.os.Bundle
import android.view.View
import app.base.BaseFragment
import app.binding.FragmentProfileDetailsBinding
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.models.User
import components.AppComponentProvider
import components.FragmentComponent
import factories.FragmentFactory
import app.ui.navigateUp2
import javax.inject.Inject
import com.google.gson.Gson
import app.fragment.FragmentWrapper
import app.fragment.ProviderModule
import profile.UserHandler
import profilecomponents.ProfileDetailsComponent
import scoping.ScopedProvider

class ProfileDetailsFragment :
    BaseFragment<ProfileDetailsComponent, FragmentProfileDetailsBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_profile_details

    @Inject
    lateinit var presenter: UserHandler
    lateinit var user: User

    // Assembles the injection component for this fragment.
    override fun createFragmentComponent(): FragmentComponent {
        val appComponent = appComponent()
        val fragmentWrapper = FragmentWrapper(this)
        return ProfileDetailsComponent().apply {
            this.appComponent = appComponent
            this.fragmentWrapper = fragmentWrapper
            presenterProvider = ScopedProvider.wrap(ProviderModule(fragmentWrapper, AppComponentProvider(appComponent, 26), 25))
            ScopedProvider.wrap(FragmentFactory(fragmentWrapper, 5))
        }
    }

    override fun onPreInflate() {
        (fragmentComponent as ProfileDetailsComponent).inject(this@ProfileDetailsFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewDataBinding = FragmentProfileDetailsBinding.bind(view).also {
            it.presenter = presenter
            // Reading user here requires readArguments to have decoded it, since a lateinit
            // property that was never set throws on access.
            it.user = user
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun readArguments(bundle: Bundle) {
        // Only the key's presence is checked; the stored string is then decoded into a User with a
        // fresh Gson instance.
        if(bundle.containsKey("user"))
            user = Gson().fromJson(bundle.getString("user"), User::class.java)
        else
            navigateUp2()
    }
}
