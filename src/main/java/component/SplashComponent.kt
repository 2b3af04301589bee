/*
 * Holds the app component, fragment wrapper and a SplashViewModel provider; reading any lateinit
 * field before it is assigned throws.
 */
package component

import app.fragment.FragmentWrapper
import app.gratitude.loaders.SplashViewModel
import components.FragmentComponent
import javax.inject.Provider

class SplashComponent : FragmentComponent {
    lateinit var appComponent: AppComponent
    lateinit var fragmentWrapper: FragmentWrapper
    lateinit var presenterProvider: Provider<SplashViewModel>
}
