package defaults

typealias DefaultHandlers = callbacks.Callbacks
