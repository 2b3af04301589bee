package observers

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer

/** Subscribes a Single as a Completable (ignoreElement().subscribe(action), RxJava 3). */
class EmptyCompleteCallback(action: Action) : SuccessObserver(Consumer { action.run() })
