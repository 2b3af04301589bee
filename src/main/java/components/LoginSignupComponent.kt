/*
 * Holds the app component, provider module and a LoginSignupPresenter provider; reading any
 * lateinit field before it is assigned throws.
 */
package components

import app.fragment.ProviderModule
import component.AppComponent
import javax.inject.Provider
import app.gratitude.loaders.LoginSignupPresenter

class LoginSignupComponent : FragmentComponent {
    lateinit var appComponent: AppComponent
    lateinit var providerModule: ProviderModule
    lateinit var presenterProvider: Provider<LoginSignupPresenter>
}
