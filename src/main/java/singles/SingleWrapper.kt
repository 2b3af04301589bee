package singles

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import java.util.concurrent.Callable

/**
 * Single.fromCallable (RxJava 3): the callable runs when subscribed and its result is emitted (a
 * null result is an error, as in RxJava).
 */
class SingleWrapper<T : Any>(private val callable: Callable<out T?>) : c2.i_2<T>() {
    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: SingleObserver<in T>) =
        Single.fromCallable(callable as Callable<T>).subscribe(observer)
}
