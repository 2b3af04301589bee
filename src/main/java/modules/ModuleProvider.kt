/*
 * Builds the presenter of an edit-affirmation or circle screen afresh on every get(). The activity
 * comes from the component provider and the fragment from the wrapper, and kind picks the class.
 * No presenter is kept between calls.
 */
package modules

import affirmations.EditAffirmationPresenter
import app.circle.CircleNamePresenter
import app.circle.CircleJoinController
import app.circle.CirclePresenter
import app.circle.CreateCirclePresenter
import app.fragment.FragmentWrapper
import circles.CircleWelcomePresenter
import com.daltania.gratitudeplus.fragments.affirmation.EditAffirmationFragment
import com.daltania.gratitudeplus.fragments.circle.CircleFragment
import com.daltania.gratitudeplus.fragments.circle.CircleJoinFragment
import com.daltania.gratitudeplus.fragments.circle.CircleNameFragment
import com.daltania.gratitudeplus.fragments.circle.CircleWelcomeFragment
import com.daltania.gratitudeplus.fragments.circle.CreateCircleFragment
import components.AppComponentProvider
import javax.inject.Provider

/**
 * Builds the presenter of one screen: kind picks which, with the activity from the component and the fragment from the module.
 */
@Suppress("UNCHECKED_CAST")
class ModuleProvider<T>(val wrapper: FragmentWrapper, val provider: AppComponentProvider, val kind: Int) : Provider<T> {
    override fun get(): T {
        // The activity is fetched before kind is checked, so every call asks the component
        // provider exactly once.
        val activity = provider.get()
        // Kinds 11 to 15 each name one presenter, and every other value, such as 10 or 16, builds
        // CreateCirclePresenter. A wrapper fragment of another class makes the cast throw
        // ClassCastException.
        return when (kind) {
            11 -> EditAffirmationPresenter(activity, wrapper.baseFragment as EditAffirmationFragment)
            12 -> CirclePresenter(activity, wrapper.baseFragment as CircleFragment)
            13 -> CircleJoinController(activity, wrapper.baseFragment as CircleJoinFragment)
            14 -> CircleNamePresenter(activity, wrapper.baseFragment as CircleNameFragment)
            15 -> CircleWelcomePresenter(activity, wrapper.baseFragment as CircleWelcomeFragment)
            else -> CreateCirclePresenter(activity, wrapper.baseFragment as CreateCircleFragment)
        } as T
    }
}
