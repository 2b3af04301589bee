/*
 * Builds a new presenter on every get, choosing its class by kind and casting the module's
 * fragment to match.
 */
package fragmentdi

import app.gratitude.presenters.CreateGratitudePresenter
import app.gratitude.presenters.EditGratitudePresenter
import app.gratitude.presenters.GratitudeDetailsPresenter
import app.gratitude.presenters.ShareContentPresenter
import circlepresenters.ShareCirclePresenter
import com.daltania.gratitudeplus.fragments.circle.ShareCircleInvitationFragment
import com.daltania.gratitudeplus.fragments.gratitude.CreateGratitudeFragment
import com.daltania.gratitudeplus.fragments.gratitude.EditGratitudeFragment
import com.daltania.gratitudeplus.fragments.gratitude.GratitudeDetailsFragment
import com.daltania.gratitudeplus.fragments.gratitude.ShareContentFragment
import components.AppComponentProvider
import javax.inject.Provider
import app.fragment.ProviderModule

/**
 * Builds the presenter of one screen: kind picks which, with the activity from the component and the fragment from the module.
 */
@Suppress("UNCHECKED_CAST")
class PresenterProvider<T>(val module: ProviderModule, val provider: AppComponentProvider, val kind: Int) : Provider<T> {
    override fun get(): T {
        // The activity comes from the app component at call time, before the fragment is fetched.
        val activity = provider.get()
        // Kinds 17 to 20 pick the share-circle, create, edit and details presenters, and any other
        // kind, e.g. 5, falls to ShareContentPresenter. If the module's fragment is of another
        // class, the cast throws ClassCastException; the final unchecked cast to T fails only
        // where the caller uses the result as a wrong type.
        return when (kind) {
            17 -> ShareCirclePresenter(activity, module.provideFragment() as ShareCircleInvitationFragment)
            18 -> CreateGratitudePresenter(activity, module.provideFragment() as CreateGratitudeFragment)
            19 -> EditGratitudePresenter(activity, module.provideFragment() as EditGratitudeFragment)
            20 -> GratitudeDetailsPresenter(activity, module.provideFragment() as GratitudeDetailsFragment)
            else -> ShareContentPresenter(activity, module.provideFragment() as ShareContentFragment)
        } as T
    }
}
