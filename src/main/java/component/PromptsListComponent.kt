/*
 * Holds the app component, fragment wrapper and a PromptsViewModel provider; reading any lateinit
 * field before it is assigned throws.
 */
package component

import app.fragment.FragmentWrapper
import app.gratitude.loaders.PromptsViewModel
import components.FragmentComponent
import javax.inject.Provider

class PromptsListComponent : FragmentComponent {
    lateinit var appComponent: AppComponent
    lateinit var fragmentWrapper: FragmentWrapper
    lateinit var presenterProvider: Provider<PromptsViewModel>
}
