/*
 * Holds what the sign-in chooser needs between a tap and its callback. All three fields are
 * lateinit, so reading one before it is assigned throws UninitializedPropertyAccessException.
 */
package app.gratitude.loaders

import app.base.BaseActivity
import app.ui.PreferenceStore
import callback.CallbackRegistry
import com.daltania.gratitudeplus.fragments.LoginSignupFragment
import com.google.firebase.auth.FirebaseAuth

/**
 * Presenter of the sign-in chooser. mCallbackManager is replaced on every Facebook tap and holds
 * that tap's result callback; auth is set in the fragment's onStart.
 */
class LoginSignupPresenter(activity: BaseActivity, fragment: LoginSignupFragment) : FragmentBase(activity, fragment) {
    lateinit var mCallbackManager: CallbackRegistry
    lateinit var auth: FirebaseAuth
    lateinit var preferences: PreferenceStore
}
