/*
 * Presenter of the unlock-premium screen, built on FragmentBase from its activity and fragment.
 */
package profile

import app.base.BaseActivity
import app.gratitude.loaders.FragmentBase
import app.ui.DialogHelper
import app.ui.PreferenceStore
import app.ui.UserSession
import com.daltania.gratitudeplus.fragments.profile.UnlockPremiumFragment

/** The unlock-premium presenter; UnlockPremiumClickListener reaches the screen through it. */
class ClickTargetHolder(activity: BaseActivity, fragment: UnlockPremiumFragment) : FragmentBase(activity, fragment) {
    /**
     * session, preferences and dialogHelper must be assigned before they are read, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var session: UserSession
    lateinit var preferences: PreferenceStore
    lateinit var dialogHelper: DialogHelper
}
