/*
 * Stands between a Single and a downstream observer and passes on its subscription, its value and,
 * apart, its errors.
 */
package rxops

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Hands a Single's value to [downstream] after [onSuccess], and an error to [onError] alone
 * (RxJava 3), so a failed load does not reach the downstream's missing-error handler.
 */
class WrappingObserver(
    private val downstream: SingleObserver<Any>,
    private val onSuccess: Consumer<Any?>,
    private val onError: Consumer<in Throwable>
) : SingleObserver<Any> {
    /**
     * The downstream gets the upstream Disposable itself, so disposing it cancels the source.
     */
    override fun onSubscribe(d: Disposable) = downstream.onSubscribe(d)

    override fun onSuccess(value: Any) {
        // onSuccess runs first; if it throws, the downstream never receives the value.
        onSuccess.accept(value)
        downstream.onSuccess(value)
    }

    /**
     * The downstream never gets onError, so after a failure it sees no terminal signal.
     */
    override fun onError(e: Throwable) = onError.accept(e)
}
