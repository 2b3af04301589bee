package singles

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Consumer

/** The source Single with doOnSuccess(onSuccess) and doOnError(onError) (RxJava 3). */
class SingleSideEffect<T : Any>(
    private val source: SingleSource<T>,
    private val onSuccess: Consumer<in T>,
    private val onError: Consumer<in Throwable>
) : c2.i_2<T>() {
    override fun subscribeActual(observer: SingleObserver<in T>) =
        wrap(source).doOnSuccess(onSuccess).doOnError(onError).subscribe(observer)
}
