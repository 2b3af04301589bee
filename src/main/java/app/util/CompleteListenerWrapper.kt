package app.util

typealias CompleteListenerWrapper = observers.SuccessObserver
