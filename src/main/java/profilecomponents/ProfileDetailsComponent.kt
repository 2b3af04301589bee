/*
 * Gives the profile details fragment its presenter and passes on the app component's session,
 * preferences and dialog helper. inject casts presenterProvider's object to UserHandler, so
 * another type throws ClassCastException.
 */
package profilecomponents

import app.fragment.FragmentWrapper
import app.ui.DialogHelper
import app.ui.PreferenceStore
import app.ui.UserSession
import component.AppComponent
import components.FragmentComponent
import com.daltania.gratitudeplus.fragments.profile.ProfileDetailsFragment
import javax.inject.Provider
import profile.UserHandler

class ProfileDetailsComponent : FragmentComponent {
    /**
     * All three fields must be assigned before any call, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appComponent: AppComponent
    lateinit var fragmentWrapper: FragmentWrapper
    lateinit var presenterProvider: Provider<Any>

    fun inject(fragment: ProfileDetailsFragment) {
        fragment.presenter = presenterProvider.get() as UserHandler
    }

    fun userSession(): UserSession = appComponent.userSession()

    fun preferences(): PreferenceStore = appComponent.preferences()

    fun dialogHelper(): DialogHelper = appComponent.dialogHelper()
}
