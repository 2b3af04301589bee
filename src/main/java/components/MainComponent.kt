/*
 * Holds the app component, provider module and a MainPresenter provider; reading any lateinit
 * field before it is assigned throws.
 */
package components

import app.fragment.ProviderModule
import app.gratitude.loaders.MainPresenter
import component.AppComponent
import javax.inject.Provider

class MainComponent : FragmentComponent {
    lateinit var appComponent: AppComponent
    lateinit var providerModule: ProviderModule
    lateinit var presenterProvider: Provider<MainPresenter>
}
