// Stands in for the io.karn:notify builder (not served): Notifier.with(context).content { title;
// text }.meta { contentIntent }.show() posts one notification through NotificationCompat.
package notifier

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

class Notifier private constructor(private val context: Context) {
    class Content {
        var title: CharSequence? = null
        var text: CharSequence? = null
    }

    class Meta {
        var contentIntent: PendingIntent? = null
    }

    private val content = Content()
    private val meta = Meta()

    fun content(init: Content.() -> Unit) = apply { content.init() }

    fun meta(init: Meta.() -> Unit) = apply { meta.init() }

    /** Posts the notification on the reminders channel and returns its id. */
    fun show(): Int {
        val manager = NotificationManagerCompat.from(context)
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName("Reminders").build()
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_popup_reminder)
            .setContentTitle(content.title)
            .setContentText(content.text)
            .setContentIntent(meta.contentIntent)
            .setAutoCancel(true)
            .build()
        val id = (System.currentTimeMillis() % Int.MAX_VALUE).toInt()
        try {
            manager.notify(id, notification)
        } catch (denied: SecurityException) {
            // Without the notification permission nothing is shown.
        }
        return id
    }

    companion object {
        private const val CHANNEL_ID = "reminders"

        @JvmStatic
        fun with(context: Context) = Notifier(context)
    }
}
