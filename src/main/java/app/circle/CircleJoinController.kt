/*
 * Holds the state shared by the circle-join handlers: a user session, a preference store and a
 * dialog helper. All three are lateinit, so they must be assigned before any handler runs.
 * showError ends the loading state before it shows a single-button dialog built from two string
 * resources. The companion's setLoading lets handlers toggle the progress UI straight from a
 * binding.
 */
package app.circle

import android.view.View
import app.base.BaseActivity
import app.binding.FragmentCircleJoinBinding
import app.gratitude.loaders.FragmentBase
import app.navigation.FragmentHost
import app.ui.DialogHelper
import app.ui.PreferenceStore
import app.ui.UserSession

class CircleJoinController(
    activity: BaseActivity,
    fragment: FragmentHost
) : FragmentBase(activity, fragment) {
    /**
     * Reading any of these lateinit fields before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userSession: UserSession
    lateinit var preferences: PreferenceStore
    lateinit var dialogUtils: DialogHelper

    internal fun showError(
        binding: FragmentCircleJoinBinding,
        title: Int,
        message: Int
    ) {
        setLoading(binding, false)
        dialogUtils.showSingleButtonDialog(
            getStringResource(title), getStringResource(message), null
        )
    }

    companion object {
        /**
         * Keeps exactly one of the progress bar and the subtitle visible, so the subtitle hides
         * while a request is pending.
         */
        fun setLoading(binding: FragmentCircleJoinBinding, loading: Boolean) {
            if (loading) {
                binding.progressBar.visibility = View.VISIBLE
                binding.subtitleText.visibility = View.GONE
            } else {
                binding.progressBar.visibility = View.GONE
                binding.subtitleText.visibility = View.VISIBLE
            }
        }
    }
}
