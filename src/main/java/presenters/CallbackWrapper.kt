package presenters

import app.gratitude.presenters.GratitudeCallback

/** Error callback of the circles load: kind 3 and every other kind go on to GratitudeCallback. */
class CallbackWrapper(val target: Any, val kind: Int) : g2.b_2<Any?> {
    override fun accept(value: Any?) {
        (target as GratitudeCallback).invoke(value)
    }
}
