package o2

typealias e<T> = singles.SingleSideEffect<T>
