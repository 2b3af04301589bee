// Stands in for the Notify library's NotificationCompat extender, applied by app/notify/NotificationHelper.kt.
package app.notify.extend

import androidx.core.app.NotificationCompat

class BuilderExtender : NotificationCompat.Extender {
    var enabled = false

    override fun extend(builder: NotificationCompat.Builder): NotificationCompat.Builder = builder
}
