/*
 * Holds the app component, fragment module and presenter provider; reading any lateinit field
 * before it is assigned throws.
 */
package gratitudecomponents

import component.AppComponent
import components.FragmentComponent
import app.fragment.ProviderModule
import javax.inject.Provider

class GratitudeDetailsComponent : FragmentComponent {
    lateinit var appComponent: AppComponent
    lateinit var fragmentModule: ProviderModule
    lateinit var presenterProvider: Provider<Any>
}
