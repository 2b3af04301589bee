package reactive.observers

typealias CompleteListenerWrapper = observers.CompleteListenerWrapper
