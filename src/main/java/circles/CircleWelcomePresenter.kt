/*
 * Presenter that passes activity and fragment to FragmentBase; its session field is lateinit and
 * throws if read before it is assigned.
 */
package circles

import app.base.BaseActivity
import app.gratitude.loaders.FragmentBase
import app.ui.UserSession
import com.daltania.gratitudeplus.fragments.circle.CircleWelcomeFragment

/** The circle welcome screen's presenter; the session gives the first name it greets. */
class CircleWelcomePresenter(activity: BaseActivity, fragment: CircleWelcomeFragment) : FragmentBase(activity, fragment) {
    lateinit var userSession: UserSession
}
