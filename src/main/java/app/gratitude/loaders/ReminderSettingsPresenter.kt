/*
 * Manages two daily reminder slots. Each slot keeps a display time under GRATITUDE_REMINDER1 or 2
 * and a WorkManager id under the matching _WORK_ID key. showTimePicker opens a 12-hour picker at
 * the current time, and ReminderTimeListener then schedules the work and stores both keys.
 * cancelReminder cancels that work, resets the label and removes the time key. hasReminder checks
 * only the time key.
 */
package app.gratitude.loaders

import android.app.TimePickerDialog
import android.view.View
import androidx.work.WorkManager
import app.base.BaseActivity
import app.binding.SettingsBindingBase
import app.navigation.FragmentHost
import app.ui.PreferenceStore
import app.ui.ReminderUtils
import app.ui.UserSession
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.fragments.DailyRemindersFragment
import loaders.ReminderType
import java.util.Calendar
import java.util.UUID

class ReminderSettingsPresenter(baseActivity: BaseActivity, fragment: FragmentHost) : FragmentBase(baseActivity, fragment) {
    lateinit var userSession       : UserSession
    lateinit var preferences       : PreferenceStore
    lateinit var reminderUtils     : ReminderUtils

    /**
     * Every ReminderType other than REMINDER1 maps to slot 2.
     */
    fun cancelReminder(view: View, reminder: ReminderType) {
        view.visibility = View.GONE

        val worker = WorkManager.getInstance((fragment as DailyRemindersFragment).baseActivity.baseContext)
        // The stored id must parse as a UUID, or fromString throws before anything is cancelled.
        val workId = UUID.fromString(if (reminder === ReminderType.REMINDER1) preferences.getText("GRATITUDE_REMINDER1_WORK_ID") else  preferences.getText("GRATITUDE_REMINDER2_WORK_ID"))

        worker.cancelWorkById(workId)

        if (reminder === ReminderType.REMINDER1) {
            (binding as SettingsBindingBase).titleText.text = getStringResource(R.string.reminders_setTime)
            // Only the time key is removed; the work id key stays stored.
            preferences.prefs.edit().remove("GRATITUDE_REMINDER1").apply()
        } else  {
            (binding as SettingsBindingBase).subtitleText.text = getStringResource(R.string.reminders_setTime)
            preferences.prefs.edit().remove("GRATITUDE_REMINDER2").apply()
        }
    }

    fun hasReminder(reminder: ReminderType) : Boolean
        = if (reminder === ReminderType.REMINDER1) preferences.prefs.contains("GRATITUDE_REMINDER1") else preferences.prefs.contains("GRATITUDE_REMINDER2")


    /**
     * The picker opens at the current hour and minute. The false argument selects 12-hour mode.
     */
    fun showTimePicker(view: View, reminder: ReminderType) {
        val calendar = Calendar.getInstance()

        TimePickerDialog(
            fragment.context,
            ReminderTimeListener(this, reminder),
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE), false).show()
    }

}
