/*
 * Turns a reminder broadcast into a notification: onReceive reads the notificationTitle extra and
 * passes it to showNotification. showNotification wraps a MainActivity launch in a PendingIntent
 * and shows a notification titled Gratitude Plus, with that text as its body. Because
 * showNotification sits in the companion object and is marked JvmStatic, code can also call it
 * directly, without a broadcast.
 */
package com.daltania.gratitudeplus.receivers

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.daltania.gratitudeplus.app.MainActivity
import notifier.Notifier

class AffirmationReminderBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        try {
            // If the extras bundle or the key is missing, the !! throws here; the catch below logs
            // the error and no notification is shown.
            val notificationTitle = intent.extras!!["notificationTitle"]!!.toString()
            showNotification(
                context,
                notificationTitle
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmStatic
        fun showNotification(
            context: Context,
            message: String
        ) {

            val launchIntent = Intent(context, MainActivity::class.java).apply {
                putExtra("launch_from_notification", true)
            }
            val contentIntent = PendingIntent.getActivity(
                context, 0,
                launchIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or
                        PendingIntent.FLAG_IMMUTABLE
            )

            val notification = Notifier.with(context)
            notification.content {
                title = "Gratitude Plus"
                text = message
            }
            notification.meta {
                this.contentIntent = contentIntent
            }
            notification.show()
        }
    }
}
