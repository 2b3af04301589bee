package handlers

/** app.auth.ClickHandler (kind 10: the reminders screen's back button) under the name its binding uses. */
typealias ViewClickListener = app.auth.ClickHandler<Any>
