package rxops

typealias CallableSingle<T> = singles.SingleWrapper<T>
