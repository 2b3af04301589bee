/*
 * Holds the e-mail sign-up form's preference store and auth instance and provides a way back.
 */
package app.gratitude.loaders

import androidx.fragment.app.Fragment
import app.base.BaseActivity
import app.ui.PreferenceStore
import app.ui.navigateUp2
import com.daltania.gratitudeplus.fragments.SignupFragment
import com.google.firebase.auth.FirebaseAuth

/** Presenter of the e-mail sign-up form. */
class SignupViewModel(activity: BaseActivity, fragment: SignupFragment) : FragmentBase(activity, fragment) {
    /**
     * lateinit: reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var preferences: PreferenceStore
    /**
     * The default FirebaseAuth instance, fixed at construction.
     */
    val auth: FirebaseAuth = FirebaseAuth.getInstance()

    /**
     * Casts the host to Fragment; any other host throws ClassCastException.
     */
    fun navigateBack() {
        (fragment as Fragment).navigateUp2()
    }
}
