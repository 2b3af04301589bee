/*
 * Forwards each call unchanged to the package-level function of the same name, so holders of an
 * instance reach those functions.
 */
package app.ui

import android.content.Context
import android.widget.TimePicker
import java.util.Calendar

/** The reminder functions of ReminderScheduler.kt, as the component hands them out. */
class ReminderUtils {
    fun nextReminderTime(timePicker: TimePicker): Calendar = app.ui.nextReminderTime(timePicker)

    fun scheduleDailyReminder(context: Context, calendar: Calendar, notificationTitle: String): String =
        app.ui.scheduleDailyReminder(context, calendar, notificationTitle)
}
