/*
 * Holds the collaborators for the getting-started flow, which are assigned after construction, and
 * a subject that carries page targets. Reading any lateinit field before it is assigned throws.
 */
package app.gratitude.loaders

import app.base.BaseActivity
import app.ui.DialogHelper
import app.ui.PreferenceStore
import app.ui.ReminderUtils
import com.daltania.gratitudeplus.fragments.GettingStartedFragment
import rx.subjects.PublishSubject

class GettingStartedController(
  activity: BaseActivity,
  fragment: GettingStartedFragment
) : FragmentBase(
  activity,
  fragment
) {

  lateinit var preferences: PreferenceStore
  lateinit var dialogUtils: DialogHelper
  lateinit var reminderUtils: ReminderUtils
  val pageChangeSubject = PublishSubject.create<PagerTarget>()
}
