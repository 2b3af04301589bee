/*
 * Turns a time picked on a TimePicker into a Calendar and enqueues a repeating daily WorkManager
 * job for that hour and minute. nextReminderTime returns today's date at the picked time.
 * scheduleDailyReminder reads only its hour and minute and works out the delay to the next such
 * moment. It then enqueues a one-day periodic request that carries the notification title. The
 * returned work id string identifies that request.
 */
package app.ui

import android.content.Context
import android.widget.TimePicker
import androidx.work.Data
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import logging.Logger
import com.daltania.gratitudeplus.workers.ReminderWorker
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Returns today's date at the picked hour and minute, keeping the current seconds and
 * milliseconds. It is never moved to the next day.
 */
fun nextReminderTime(timePicker: TimePicker): Calendar {
    val calendar = Calendar.getInstance()
    val calSet = calendar.clone() as Calendar

    calSet.set(Calendar.HOUR_OF_DAY, timePicker.hour)
    calSet.set(Calendar.MINUTE, timePicker.minute)
    calSet.set(Calendar.SECOND, 0)
    calSet.set(Calendar.MILLISECOND, 0)

    // A time equal to now counts as passed.
    if (calSet.compareTo(calendar) <= 0) {
        //Today Set time passed, count to tomorrow
        calSet.add(Calendar.DATE, 1)
    }

    // tempCal is the value returned: today at the picked hour and minute, with seconds and
    // milliseconds from now. At 21:30:15.250, picking 08:00 gives today at 08:00:15.250, which has
    // already passed. scheduleDailyReminder still moves the reminder to tomorrow, because it uses
    // only the hour and minute.
    val tempCal = Calendar.getInstance();
    tempCal.setTimeInMillis(System.currentTimeMillis());

    tempCal.set(Calendar.HOUR_OF_DAY, timePicker.hour);
    tempCal.set(Calendar.MINUTE, timePicker.minute);

    val c1 = calendar.clone() as Calendar
    c1.set(Calendar.HOUR_OF_DAY, 0); c1.set(Calendar.MINUTE, 0)
    val difference = Calendar.getInstance(); difference.timeInMillis = calSet.timeInMillis - c1.timeInMillis

    Logger.debug("calendar: %d", tempCal.timeInMillis)
    Logger.debug("calSet: %d", calSet.timeInMillis)
    Logger.debug("c1: %d", c1.timeInMillis)
    Logger.debug("difference: %d", calSet.timeInMillis - c1.timeInMillis)

    return tempCal
}

/**
 * Only the hour and minute of calendar are used; its date is ignored.
 */
fun scheduleDailyReminder(context: Context, calendar: Calendar, notificationTitle: String): String {
    val hour = calendar.get(Calendar.HOUR_OF_DAY)
    val minute = calendar.get(Calendar.MINUTE)

    // Get current time
    val now = Calendar.getInstance()
    
    // Set target time for today
    val target = Calendar.getInstance()
    // Seconds and milliseconds are zeroed, so the reminder lands exactly on the minute rather than
    // at the seconds of the moment it was set.
    target.set(Calendar.HOUR_OF_DAY, hour)
    target.set(Calendar.MINUTE, minute)
    target.set(Calendar.SECOND, 0)
    target.set(Calendar.MILLISECOND, 0)

    // If target time is before current time, schedule for tomorrow
    if (target.before(now)) {
        // before() is strict, so a target equal to now runs with zero delay.
        target.add(Calendar.DAY_OF_MONTH, 1)
    }

    // For example, now 21:30:15 and target 08:00 gives tomorrow 08:00, a delay of 10h29m45s, which
    // is 37,785,000 ms.
    val initialDelay = target.timeInMillis - now.timeInMillis

    // The title reaches the worker as input data under the key notificationTitle.
    val inputData = Data.Builder()
        .putString("notificationTitle", notificationTitle)
        .build()

    // Not unique work: every call adds another daily request, so calling twice gives two
    // reminders.
    val workRequest = PeriodicWorkRequest.Builder(ReminderWorker::class.java, 1L, TimeUnit.DAYS)
        .setInitialDelay(initialDelay, TimeUnit.MILLISECONDS)
        .setInputData(inputData)
        .build()

    // WorkManager keeps the enqueued request and repeats it daily until it is cancelled by its id.
    WorkManager.getInstance(context).enqueue(workRequest)

    // Keep this id to cancel the request later.
    return workRequest.id.toString()
}
