/*
 * Shows a greeting reminder from a broadcast: onReceive reads the notificationTitle and username
 * extras and passes them to showNotification. That method titles the notification with a greeting
 * built from the username, uses the title extra as the body text, and makes a tap open
 * MainActivity.
 */
package com.daltania.gratitudeplus.receivers

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import com.daltania.gratitudeplus.app.MainActivity
import app.ui.buildGreeting
import logging.Logger
import notifier.Notifier

class GratitudeReminderBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        try {
            // Both extras must be present; if either is absent the !! throws, and the catch logs
            // it without showing anything.
            val notificationTitle = (intent.extras!!["notificationTitle"]!!).toString()
            val username = (intent.extras!!["username"]!!).toString()
            showNotification(
                context,
                notificationTitle,
                username
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmStatic
        fun showNotification(
            context: Context,
            message: String, // body
            username: String, // name
        ) {

            val launchIntent = Intent(context, MainActivity::class.java).apply {
                putExtra("launch_from_notification", true)
            }
            // Request code 0 with FLAG_UPDATE_CURRENT means this receiver and the affirmation
            // receiver share one PendingIntent for MainActivity, and each call refreshes its
            // extras. FLAG_IMMUTABLE keeps the sent intent from being changed.
            val contentIntent = PendingIntent.getActivity(
                context, 0,
                launchIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or
                        PendingIntent.FLAG_IMMUTABLE
            )

            val notification = Notifier.with(context)
            notification.content {
                title = buildGreeting(username)
                text = message
            }
            notification.meta {
                this.contentIntent = contentIntent
            }
            notification.show()

            val isAppOnForeground = false
            val sharedPreference = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
            Logger.d("reminder utils: %b", isAppOnForeground)
        }
    }
}
