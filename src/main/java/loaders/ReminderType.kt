package loaders

/** The two daily gratitude reminder slots of the reminders screen. */
enum class ReminderType { REMINDER1, REMINDER2 }
