/*
 * Each call to get returns target cast to AppComponent, so a target of any other type throws
 * ClassCastException.
 */
package app.auth

import component.AppComponent
import javax.inject.Provider

/** Kind 25 hands the application-level component to the activity's syncer provision. */
class ApplicationComponentProvider(val target: Any, val kind: Int) : Provider<Any> {
    override fun get(): Any = target as AppComponent
}
