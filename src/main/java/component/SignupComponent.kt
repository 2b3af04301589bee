/*
 * Holds the app component, fragment wrapper and a SignupViewModel provider; reading any lateinit
 * field before it is assigned throws.
 */
package component

import app.fragment.FragmentWrapper
import app.gratitude.loaders.SignupViewModel
import components.FragmentComponent
import javax.inject.Provider

class SignupComponent : FragmentComponent {
    lateinit var appComponent: AppComponent
    lateinit var fragmentWrapper: FragmentWrapper
    lateinit var presenterProvider: Provider<SignupViewModel>
}
