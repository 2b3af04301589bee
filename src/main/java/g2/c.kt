package g2

/** The code's short name for RxJava 3's Function. */
typealias c<T, R> = io.reactivex.rxjava3.functions.Function<T, R>
