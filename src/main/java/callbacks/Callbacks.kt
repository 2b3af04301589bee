package callbacks

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions

/** RxJava 3's empty consumer, for a callback slot the code leaves unused. */
object Callbacks {
    @JvmField val NO_OP: Consumer<Any?> = Functions.emptyConsumer()
}
