package defaults

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.internal.functions.Functions

/** RxJava 3's empty action. */
object DefaultCallbacks {
    @JvmField val empty: Action = Functions.EMPTY_ACTION
}
