package callbacks

typealias ObserverAdapter<C> = app.ui.handlers.FunctionObserver<C>
