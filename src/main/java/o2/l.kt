package o2

typealias l<T> = singles.SingleWrapper<T>
