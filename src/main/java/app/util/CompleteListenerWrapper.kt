package app.util

typealias CompleteListenerWrapper = observers.CompleteListenerWrapper
