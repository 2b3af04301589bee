package i2

/** The code's short name for RxJava 3's Functions: c is the empty consumer. */
object c {
    @JvmField val c: io.reactivex.rxjava3.functions.Consumer<Any?> = callbacks.Callbacks.NO_OP
}
