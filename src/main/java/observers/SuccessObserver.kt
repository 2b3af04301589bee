/*
 * Delegates every SingleObserver and Disposable call to one ConsumerSingleObserver. The
 * constructor that accepts that observer is private, so each instance wraps the one built from
 * onSuccess.
 */
package observers

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver

/**
 * single.subscribe(onSuccess) (RxJava 3) as an observer object a caller can keep (and dispose): the value goes to
 * onSuccess, an error to RxJava's missing-error handler.
 */
open class SuccessObserver private constructor(observer: ConsumerSingleObserver<Any>) :
    SingleObserver<Any> by observer, Disposable by observer {

    /**
     * Functions.ON_ERROR_MISSING hands an error to RxJavaPlugins.onError, wrapped in
     * OnErrorNotImplementedException.
     */
    constructor(onSuccess: Consumer<in Any>) : this(ConsumerSingleObserver(onSuccess, Functions.ON_ERROR_MISSING))
}
