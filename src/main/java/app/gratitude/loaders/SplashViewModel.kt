/*
 * Holds the splash screen's result and the session it is read from.
 */
package app.gratitude.loaders

import androidx.lifecycle.MutableLiveData
import app.base.BaseActivity
import app.ui.UserSession
import com.daltania.gratitudeplus.fragments.SplashFragment

/** The splash screen's state: true once a signed-in user is found. */
class SplashViewModel(activity: BaseActivity, fragment: SplashFragment) : FragmentBase(activity, fragment) {
    /**
     * Has no value until one is set, so observers receive nothing before that.
     */
    val stateLiveData = MutableLiveData<Boolean>()
    /**
     * lateinit, so it must be assigned before use.
     */
    lateinit var userSession: UserSession
}
