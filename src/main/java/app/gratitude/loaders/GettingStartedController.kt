package app.gratitude.loaders

import app.base.BaseActivity
import app.ui.DialogHelper
import app.ui.PreferenceStore
import app.ui.ReminderSchedulerKt
import com.daltania.gratitudeplus.fragments.GettingStartedFragment
import rx.subjects.PublishSubject

class GettingStartedController(
  activity: BaseActivity,
  fragment: GettingStartedFragment
) : FragmentBase(
  activity,
  fragment
) {

  lateinit var userSession: PreferenceStore
  lateinit var gratitudeRepository: DialogHelper
  lateinit var preferences: ReminderSchedulerKt
  /**
   * Created eagerly, unlike the lateinit fields above, which throw if read before they are set.
   */
  val pageChangeSubject = PublishSubject.create<PagerTarget>()
}
