package app.gratitude.loaders

/** The reminder slot enum under the name the reminders presenter uses. */
typealias AboutClickHandler = loaders.ReminderType
