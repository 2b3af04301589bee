package g2

/** The code's short name for RxJava 3's Consumer. */
typealias b_2<T> = io.reactivex.rxjava3.functions.Consumer<T>
