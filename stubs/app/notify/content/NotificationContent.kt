// Stands in for the Notify library's payload parts (Payload.Content, Payload.Alerts, Payload.Meta,
// Payload.Header) as app/notify/NotificationHelper.kt reads them.
package app.notify.content

import android.app.PendingIntent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.app.NotificationCompat

class NotificationContent {
    var title: CharSequence? = null
    var text: CharSequence? = null
    var largeIcon: Bitmap? = null
}

class NotificationAlerting {
    var channelId = "default"
    var visibility = NotificationCompat.VISIBILITY_PRIVATE
    var lightColor = 0
    var priority = NotificationCompat.PRIORITY_DEFAULT
    var vibrate: List<Long> = emptyList()
    var sound: Uri? = null
}

class NotificationExtras {
    var autoCancel = true
    var contentIntent: PendingIntent? = null
    var deleteIntent: PendingIntent? = null
    var category: String? = null
    var localOnly = false
    var ongoing = false
    var timeoutAfter = 0L
    var people: List<String> = emptyList()
}

class NotificationHeader(var smallIcon: Int, var color: Int, var subText: CharSequence?, var showWhen: Boolean)
