package app.ui

typealias AppUtils = ReminderUtils
