/*
 * Each get() builds a new DialogHelper on whatever activityProvider returns, which must be a
 * BaseActivity or the cast throws ClassCastException.
 */
package modules

import app.base.BaseActivity
import app.ui.DialogHelper
import inject.FragmentFactory
import javax.inject.Provider

/** Provides the activity's DialogHelper (kind 0), built on the activity that activityProvider gives. */
class DialogHelperProvider(val factory: FragmentFactory, val activityProvider: Provider<*>, val kind: Int) : Provider<DialogHelper> {
    override fun get(): DialogHelper = DialogHelper(activityProvider.get() as BaseActivity)
}
