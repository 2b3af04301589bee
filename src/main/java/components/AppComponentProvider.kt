/*
 * Each get asks the app component for its activity at that moment instead of keeping one.
 */
package components

import app.base.BaseActivity
import component.AppComponent
import javax.inject.Provider

/** Hands a fragment's presenter the activity of the activity-level component. */
class AppComponentProvider(val appComponent: AppComponent, val kind: Int) : Provider<BaseActivity> {
    override fun get(): BaseActivity = appComponent.activity()
}
