package callbacks

typealias FragmentAction = app.ui.handlers.ActionDispatcher
