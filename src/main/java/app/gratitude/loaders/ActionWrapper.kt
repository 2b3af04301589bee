/*
 * RxJava 1 action that forwards each value, null included, to a target whose type depends on kind,
 * so a kind given the wrong target throws ClassCastException on its first call.
 */
package app.gratitude.loaders

import app.ui.handlers.ActionDispatcher
import rx.functions.Action1

/**
 * Click and dialog subscriber of the getting-started pages. kind decides which type target is
 * cast to: 3 ActionCallback, 4 and 5 GettingStartedAction, 6 and others ActionDispatcher.
 */
class ActionWrapper(val kind: Int, val target: Any) : Action1<Any?> {
    override fun call(value: Any?) {
        when (kind) {
            3 -> (target as app.sheets.ActionCallback).invoke(value)
            4, 5 -> (target as GettingStartedAction).invoke(value)
            else -> (target as ActionDispatcher).invoke(value)
        }
    }
}
