/*
 * Gets the time picked in a TimePickerDialog and schedules a daily reminder for an affirmation at
 * that hour and minute. The work id that comes back is stored on that affirmation. The constructor
 * picks the kind. For an AffirmationsPresenter it uses the selected affirmation and then refreshes
 * the count. For a CreateAffirmationPresenter it uses the affirmation being created and then saves
 * it.
 */
package affirmations

import android.app.TimePickerDialog
import android.widget.TimePicker
import java.util.Calendar

class ReminderTimeListener : TimePickerDialog.OnTimeSetListener {
    constructor(affirmationPresenter: AffirmationsPresenter) {
        this.kind = 0
        this.data = affirmationPresenter
    }

    constructor(affirmationPresenter: CreateAffirmationPresenter, affirmationTitle: String) {
        this.kind = 1
        this.data = affirmationPresenter
    }

    private val kind: Int
    private val data: Any?
    override fun onTimeSet(view: TimePicker?, hour: Int, min: Int) {
        when (kind) {
            0 -> {
                // Only the hour and minute are replaced, so the date, seconds and milliseconds
                // stay those of now. Picking 7:30 at 14:12:45 gives today at 07:30:45.
                val startTime = Calendar.getInstance()
                startTime[Calendar.HOUR_OF_DAY] = hour
                startTime[Calendar.MINUTE] = min
                val affirmationPresenter = data as AffirmationsPresenter
                val scheduledWorkId = affirmationPresenter.reminderUtils.scheduleDailyReminder(
                    affirmationPresenter.fragment.hostActivity().baseContext, startTime,
                    affirmationPresenter.selectedAffirmation.title!!
                )

                // Keeping the id lets deleting the affirmation cancel this reminder later.
                affirmationPresenter.selectedAffirmation.scheduledWorkId = scheduledWorkId
                affirmationPresenter.fetchAffirmationCount()
            }
            else -> {
                val startTime = Calendar.getInstance()
                startTime[Calendar.HOUR_OF_DAY] = hour
                startTime[Calendar.MINUTE] = min
                val create = data as CreateAffirmationPresenter
                val scheduledWorkId = create.reminderUtils.scheduleDailyReminder(
                    create.fragment.hostActivity().baseContext, startTime,
                    create.affirmation.title!!
                )
                create.affirmation.scheduledWorkId = scheduledWorkId

                // Saving comes after the id is set, so the saved affirmation carries its reminder
                // id.
                create.saveAffirmation()
            }
        }
    }

}
