/*
 * Holds the app component, provider module and a HomeController provider; reading any lateinit
 * field before it is assigned throws.
 */
package components

import app.fragment.ProviderModule
import app.gratitude.loaders.HomeController
import component.AppComponent
import javax.inject.Provider

class HomeComponent : FragmentComponent {
    lateinit var appComponent: AppComponent
    lateinit var providerModule: ProviderModule
    lateinit var presenterProvider: Provider<HomeController>
}
