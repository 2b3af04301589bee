/*
 * Applies mapper to a Single's value before passing it downstream. Subscription and upstream
 * errors go straight through, and a mapper failure becomes the downstream's error.
 */
package singles

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.functions.Function

/** The observer of Single.map (RxJava 3): the mapped value goes on to the downstream observer. */
class MapSingleObserver(private val downstream: SingleObserver<Any>, private val mapper: Function<Any, out Any?>) : SingleObserver<Any> {
    override fun onSubscribe(d: Disposable) = downstream.onSubscribe(d)

    override fun onSuccess(value: Any) {
        val mapped = try {
            // A null result becomes NullPointerException, since RxJava 3 signals cannot carry
            // null.
            mapper.apply(value) ?: throw NullPointerException("The mapper function returned a null value.")
        } catch (error: Throwable) {
            // Fatal errors such as VirtualMachineError are rethrown rather than sent as onError.
            Exceptions.throwIfFatal(error)
            onError(error)
            return
        }
        downstream.onSuccess(mapped)
    }

    override fun onError(e: Throwable) = downstream.onError(e)
}
