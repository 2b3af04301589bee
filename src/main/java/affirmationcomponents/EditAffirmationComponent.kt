/*
 * Holds the same three fields as the other affirmation components, but the provider is typed Any,
 * so its result must be cast before use.
 */
package affirmationcomponents

import app.fragment.FragmentWrapper
import component.AppComponent
import components.FragmentComponent
import javax.inject.Provider

class EditAffirmationComponent : FragmentComponent {
    lateinit var appComponent: AppComponent
    lateinit var fragmentWrapper: FragmentWrapper
    lateinit var presenterProvider: Provider<Any>
}
