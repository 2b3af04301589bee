/*
 * Presenter state on top of FragmentBase, which receives the activity and the invitation fragment.
 */
package circlepresenters

import app.base.BaseActivity
import app.gratitude.loaders.FragmentBase
import com.daltania.gratitudeplus.fragments.circle.ShareCircleInvitationFragment
import com.daltania.gratitudeplus.models.Circle

/** The invitation screen's presenter: the circle whose code is shared, and where the screen was opened. */
class ShareCirclePresenter(activity: BaseActivity, fragment: ShareCircleInvitationFragment) : FragmentBase(activity, fragment) {
    var fromCircleHome = false
    /**
     * Must be assigned before its first read, or the lateinit access throws.
     */
    lateinit var circle: Circle
}
