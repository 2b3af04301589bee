/*
 * A background job that forwards its notificationTitle input to
 * AffirmationReminderBroadcastReceiver as an explicit broadcast, and that receiver shows the
 * notification.
 */
package com.daltania.gratitudeplus.workers

import android.content.Context
import android.content.Intent
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.daltania.gratitudeplus.receivers.AffirmationReminderBroadcastReceiver

class ReminderWorker(
    context: Context, params: WorkerParameters
) : Worker(context, params) {

    override fun doWork(): Result {
        val title = inputData.getString("notificationTitle")
        if (title != null) {
            val action =
                Intent(applicationContext, AffirmationReminderBroadcastReceiver::class.java)
            action.putExtra("notificationTitle", title)

            applicationContext.sendBroadcast(action)
        }
        // Success is reported even when the title was missing, so the job is not retried.
        return Result.success()
    }
}
