/*
 * Builds a screen's presenter anew on each get(). The activity comes from the component provider
 * and the fragment from the wrapper, and kind picks the presenter class. Nothing is cached here,
 * so two calls give two presenters.
 */
package module

import affirmations.AffirmationsPresenter
import affirmations.CreateAffirmationPresenter
import app.fragment.FragmentWrapper
import app.gratitude.loaders.PromptsViewModel
import app.gratitude.loaders.SignupViewModel
import app.gratitude.loaders.SplashViewModel
import com.daltania.gratitudeplus.fragments.PromptsListFragment
import com.daltania.gratitudeplus.fragments.SignupFragment
import com.daltania.gratitudeplus.fragments.SplashFragment
import com.daltania.gratitudeplus.fragments.affirmation.AffirmationsFragment
import com.daltania.gratitudeplus.fragments.affirmation.CreateAffirmationFragment
import components.AppComponentProvider
import javax.inject.Provider

/**
 * Builds the presenter of one screen: kind picks which, with the activity from the component and the fragment from the module.
 */
@Suppress("UNCHECKED_CAST")
class PresenterProvider<T>(val wrapper: FragmentWrapper, val provider: AppComponentProvider, val kind: Int) : Provider<T> {
    override fun get(): T {
        val activity = provider.get()
        // Any kind outside 5, 6, 7 and 9, such as 8, falls to CreateAffirmationPresenter. The
        // wrapper's fragment must be the class the kind expects, or the cast throws
        // ClassCastException.
        return when (kind) {
            5 -> PromptsViewModel(activity, wrapper.baseFragment as PromptsListFragment)
            6 -> SignupViewModel(activity, wrapper.baseFragment as SignupFragment)
            7 -> SplashViewModel(activity, wrapper.baseFragment as SplashFragment)
            9 -> AffirmationsPresenter(activity, wrapper.baseFragment as AffirmationsFragment)
            else -> CreateAffirmationPresenter(activity, wrapper.baseFragment as CreateAffirmationFragment)
        } as T
    }
}
