/*
 * Builds the presenter of a home, journal, log-in, log-in/sign-up or main screen on every get().
 * The activity comes from the component provider and the fragment from
 * ProviderModule.provideFragment(), and kind chooses the class. Each call returns a new presenter.
 */
package modules

import app.fragment.ProviderModule
import app.gratitude.loaders.HomeController
import app.gratitude.loaders.JournalPresenter
import app.gratitude.loaders.MainPresenter
import com.daltania.gratitudeplus.fragments.HomeFragment
import com.daltania.gratitudeplus.fragments.JournalFragment
import com.daltania.gratitudeplus.fragments.LoginFragment
import com.daltania.gratitudeplus.fragments.LoginSignupFragment
import com.daltania.gratitudeplus.fragments.MainFragment
import components.AppComponentProvider
import javax.inject.Provider
import app.gratitude.loaders.LoginPresenter
import app.gratitude.loaders.LoginSignupPresenter

/**
 * Builds the presenter of one screen: kind picks which, with the activity from the component and the fragment from the module.
 */
@Suppress("UNCHECKED_CAST")
class PresenterProvider<T>(val module: ProviderModule, val provider: AppComponentProvider, val kind: Int) : Provider<T> {
    override fun get(): T {
        val activity = provider.get()
        // Kinds 0 to 3 are matched one by one; 4 and any other value, a negative one too, build
        // MainPresenter. provideFragment() runs once per call, and its result must be the fragment
        // class the kind expects, or the cast throws.
        return when (kind) {
            0 -> HomeController(activity, module.provideFragment() as HomeFragment)
            1 -> JournalPresenter(activity, module.provideFragment() as JournalFragment)
            2 -> LoginPresenter(activity, module.provideFragment() as LoginFragment)
            3 -> LoginSignupPresenter(activity, module.provideFragment() as LoginSignupFragment)
            else -> MainPresenter(activity, module.provideFragment() as MainFragment)
        } as T
    }
}
