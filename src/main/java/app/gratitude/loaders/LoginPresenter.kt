/*
 * Login screen presenter that holds the Firebase auth instance and the helpers the screen assigns,
 * and moves the user on to home or back. Both navigation calls go through the hosting fragment,
 * which is cast at each call.
 */
package app.gratitude.loaders

import androidx.fragment.app.Fragment
import app.base.BaseActivity
import app.navigation.FragmentHost
import app.ui.DialogHelper
import app.ui.PreferenceStore
import app.ui.UserSession
import app.ui.navigateToDestination
import app.ui.navigateUp2
import observers.SuccessObserver
import com.google.firebase.auth.FirebaseAuth
import io.reactivex.disposables.Disposable
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.fragments.LoginFragment

/**
 * Every cast of fragment assumes a LoginFragment host. Any other host throws ClassCastException.
 */
class LoginPresenter(activity: BaseActivity, fragment: FragmentHost) :
    FragmentBase(activity, fragment) {

    /**
     * Each lateinit field must be assigned before use, or access throws.
     */
    var auth: FirebaseAuth = FirebaseAuth.getInstance()

    /**
     * lateinit: reading this before the screen assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var preferences: PreferenceStore

    lateinit var dialogUtils: DialogHelper

    lateinit var sessionStore: UserSession

    /**
     * Starts as null, so unlike the lateinit fields it can be read early and gives null.
     */
    var localDataInsertionDisposable: Disposable? = null

    lateinit var navigator: SuccessObserver

    /**
     * onLoginSuccess runs on the login fragment before the navigation call, while the login
     * fragment is still the one asking to navigate.
     */
    fun navigateToHome() {
        (fragment as LoginFragment).onLoginSuccess()
        (fragment as Fragment).navigateToDestination(
            R.id.action_loginFragment_to_homeFragment
        )
    }

    /**
     * Casts the host to Fragment and goes up one step in navigation.
     */
    fun navigateBack() {
        (fragment as Fragment).navigateUp2()
    }
}
