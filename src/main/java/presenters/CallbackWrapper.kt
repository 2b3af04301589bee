/*
 * On every accept, target is cast to GratitudeCallback and invoked with the value, null included;
 * a target of another type throws ClassCastException.
 */
package presenters

import app.gratitude.presenters.GratitudeCallback
import io.reactivex.rxjava3.functions.Consumer

/** Error callback of the circles load: kind 3 and every other kind go on to GratitudeCallback. */
class CallbackWrapper(val target: Any, val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        (target as GratitudeCallback).invoke(value)
    }
}
