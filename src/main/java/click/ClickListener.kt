package click

typealias ClickListener = listeners.ClickListener
typealias ClickHandler = listeners.ClickHandler
