/*
 * Lets a Kotlin function serve as RxJava's flatMap mapper.
 */
package presentation

import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * flatMap step of a Room load (RxJava 3). Kind 1 and every other kind expect a mapper target that
 * returns a Single, as ResultMapper does.
 */
class FunctionAdapter(val kind: Int, val target: (Any?) -> Any?) : Function<Any, SingleSource<Any>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): SingleSource<Any> = target.invoke(value) as SingleSource<Any>
}
