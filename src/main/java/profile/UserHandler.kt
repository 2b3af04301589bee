package profile

import app.base.BaseActivity
import app.gratitude.loaders.FragmentBase
import com.daltania.gratitudeplus.fragments.profile.ProfileDetailsFragment

/** The profile details presenter; the screen's buttons reach its fragment through UserActionListener. */
class UserHandler(activity: BaseActivity, fragment: ProfileDetailsFragment) : FragmentBase(activity, fragment)
