package reactive.operators

typealias SingleWrapper<T> = singles.SingleWrapper<T>
