/*
 * Handles a time chosen in the reminder picker. It asks ReminderUtils for the next trigger time,
 * formats the choice as 12-hour text and schedules a daily WorkManager reminder greeting the user
 * by first name. It then shows the time and the slot's switch, and stores the text and work id
 * under the slot's keys, which ReminderSettingsPresenter later reads to cancel.
 */
package app.gratitude.loaders

import android.app.TimePickerDialog
import android.view.View
import android.widget.TimePicker
import app.ui.twoDigits
import app.binding.SettingsBindingBase
import com.daltania.gratitudeplus.fragments.DailyRemindersFragment
import loaders.ReminderType

class ReminderTimeListener(val owner: ReminderSettingsPresenter, val reminder: ReminderType) : TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(timePicker: TimePicker?, hourOfDay: Int, minute: Int) {
        // timePicker must not be null; !! throws otherwise.
        val nextTime = owner.reminderUtils.nextReminderTime(timePicker!!)
        // Hours 0 to 11 are AM and 12 to 23 are PM.
        val amPm = if (hourOfDay < 12) "AM" else "PM"
        // 12-hour clock: midnight is shown as 12
        val convertedHour = if (hourOfDay > 12) (hourOfDay - 12) else if (hourOfDay == 0) 12 else hourOfDay
        // For example, 13:05 gives hour 1, minute 5 and PM; 0:30 gives hour 12 and AM; 12:15 keeps
        // hour 12 and PM.
        val time = "${twoDigits(convertedHour)} : ${twoDigits(minute)} $amPm"

        val notificationText =
            "Hey ${owner.userSession.preferences.loadUser().firstName}, what are you grateful for today?"

        val workerId = owner.reminderUtils.scheduleDailyReminder(
            (owner.fragment as DailyRemindersFragment).baseActivity.baseContext,
            nextTime,
            notificationText
        )

        // As in cancelReminder, anything other than REMINDER1 uses slot 2.
        if (reminder == ReminderType.REMINDER1) {
            (owner.binding as SettingsBindingBase).titleText.text = time
            (owner.binding as SettingsBindingBase).reminderSwitch.visibility = View.VISIBLE
            owner.preferences.putText("GRATITUDE_REMINDER1", time)
            owner.preferences.putText("GRATITUDE_REMINDER1_WORK_ID", workerId)
        } else {
            (owner.binding as SettingsBindingBase).subtitleText.text = time
            (owner.binding as SettingsBindingBase).notifySwitch.visibility = View.VISIBLE
            owner.preferences.putText("GRATITUDE_REMINDER2", time)
            owner.preferences.putText("GRATITUDE_REMINDER2_WORK_ID", workerId)
        }
    }
}
