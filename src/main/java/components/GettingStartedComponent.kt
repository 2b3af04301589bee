/*
 * Holds the app component, fragment module and presenter provider; unassigned lateinit fields
 * throw when read.
 */
package components

import component.AppComponent
import javax.inject.Provider
import app.fragment.ProviderModule

class GettingStartedComponent : FragmentComponent {
    lateinit var appComponent: AppComponent
    lateinit var fragmentModule: ProviderModule
    lateinit var presenterProvider: Provider<Any>
}
