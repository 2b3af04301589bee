/*
 * Provider that builds a new presenter on every get, pairing the activity from the component
 * provider with the fragment held by the module.
 */
package app.dispatch

import app.gratitude.loaders.CommunityNotePresenter
import app.gratitude.loaders.GettingStartedController
import app.gratitude.loaders.ReminderSettingsPresenter
import com.daltania.gratitudeplus.fragments.CommunityFragment
import com.daltania.gratitudeplus.fragments.DailyRemindersFragment
import com.daltania.gratitudeplus.fragments.GettingStartedFragment
import components.AppComponentProvider
import javax.inject.Provider
import app.fragment.ProviderModule

/**
 * Builds the presenter of one screen: kind picks which, with the activity from the component and the fragment from the module.
 */
class Dispatcher(val module: ProviderModule, val provider: AppComponentProvider, val kind: Int, val flag: Boolean) : Provider<Any> {
    override fun get(): Any {
        val activity = provider.get()
        // 27 gives the community presenter, 28 the reminder settings one, and any other kind the
        // getting-started controller. Each casts the fragment to the matching type, so a module
        // holding a different fragment throws ClassCastException.
        return when (kind) {
            27 -> CommunityNotePresenter(activity, module.provideFragment() as CommunityFragment)
            28 -> ReminderSettingsPresenter(activity, module.provideFragment() as DailyRemindersFragment)
            else -> GettingStartedController(activity, module.provideFragment() as GettingStartedFragment)
        }
    }
}
