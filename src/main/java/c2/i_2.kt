package c2

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleSource

/**
 * RxJava 3's Single under the code's short name, with the operators the code calls by their short
 * names: g = subscribeOn, d = observeOn, b = flatMap (the mapper returns a Single), e = subscribe.
 */
abstract class i_2<T : Any> : Single<T>() {
    fun g(scheduler: Scheduler): i_2<T> = wrap(subscribeOn(scheduler))

    fun d(scheduler: Scheduler): i_2<T> = wrap(observeOn(scheduler))

    @Suppress("UNCHECKED_CAST")
    fun b(mapper: g2.c<Any, out Any?>): i_2<Any> = wrap(flatMap { mapper.apply(it) as SingleSource<Any> })

    fun e(observer: SingleObserver<in T>) = subscribe(observer)

    companion object {
        @JvmStatic
        fun <T : Any> wrap(source: SingleSource<T>): i_2<T> = object : i_2<T>() {
            override fun subscribeActual(observer: SingleObserver<in T>) = source.subscribe(observer)
        }
    }
}
