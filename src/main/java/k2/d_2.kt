package k2

typealias d_2 = observers.CompleteListenerWrapper
