/*
 * Adapter that can serve as an RxJava 1 action, an RxJava 3 consumer or an RxJava 3 flat-map
 * function. Each interface method forwards the value to the target; apply also returns the
 * target's result cast to a SingleSource. Only call looks at kind; accept and apply ignore it.
 */
package app.gratitude.loaders

import io.reactivex.rxjava3.core.SingleSource
import rx.functions.Action1
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/**
 * One object serves several listener interfaces of the getting-started and home screens. kind
 * decides which type target is cast to, so a kind paired with the wrong target throws
 * ClassCastException when called.
 */
class CallbackAdapter(val kind: Int, val target: Any)
    : Action1<Any?>, Consumer<Any?>, Function<Any, SingleSource<Any>> {

    /** Kind 2 goes to ActionCallback (page changes); 23, 24 and the rest to HomeActionHandler. */
    override fun call(p0: Any?) {
        when (kind) {
            2 -> (target as app.sheets.ActionCallback).invoke(p0)
            else -> (target as HomeActionHandler).invoke(p0)
        }
    }

    /** Kind 25 and every other kind hand the loaded value to HomeActionHandler. */
    override fun accept(p0: Any?) {
        (target as HomeActionHandler).invoke(p0)
    }

    /** Kind 1 and every other kind expect a ResultMapper target that returns a Single. */
    @Suppress("UNCHECKED_CAST")
    override fun apply(p0: Any): SingleSource<Any> = (target as ResultMapper).invoke(p0) as SingleSource<Any>
}
