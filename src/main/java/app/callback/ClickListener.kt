package app.callback

typealias ClickListener = listeners.ClickListener
typealias ClickHandler = listeners.ClickHandler
