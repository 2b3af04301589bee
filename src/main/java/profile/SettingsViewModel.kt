/*
 * Presenter of the profile tab, built on FragmentBase. It holds the session and preference store
 * and shows a snackbar once local data is cleared.
 */
package profile

import app.base.BaseActivity
import app.gratitude.loaders.FragmentBase
import app.ui.PreferenceStore
import app.ui.UserSession
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.fragments.profile.ProfileFragment

/** The profile tab's presenter: its stats come from the store, its rows go through ProfileClickHandler. */
class SettingsViewModel(activity: BaseActivity, fragment: ProfileFragment) : FragmentBase(activity, fragment) {
    /**
     * Both fields must be assigned before use; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userSession: UserSession
    lateinit var preferences: PreferenceStore

    /**
     * Returns the same lateinit field, so it throws in the same way while preferences is still
     * unset.
     */
    fun preferenceStore(): PreferenceStore = preferences

    /** The clear-local-data row has emptied the Room tables. */
    fun onDataCleared() = showSnackbar(R.string.local_data_cleared)
}
