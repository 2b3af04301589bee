package app.ui

typealias ReminderScheduler = ReminderUtils
