/*
 * Presenter that adds a preference store and a user session to the fragment base; both are set
 * after construction.
 */
package app.circle

import app.base.BaseActivity
import app.gratitude.loaders.FragmentBase
import app.ui.PreferenceStore
import app.ui.UserSession
import com.daltania.gratitudeplus.fragments.circle.CircleNameFragment

/** The circle name screen's presenter, which creates the circle (CircleAction kind 2). */
class CircleNamePresenter(activity: BaseActivity, fragment: CircleNameFragment) : FragmentBase(activity, fragment) {
    /**
     * Reading either field before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var preferences: PreferenceStore
    lateinit var session: UserSession
}
