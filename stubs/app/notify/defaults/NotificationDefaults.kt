// Stands in for the Notify library's channel defaults step, called by app/notify/NotificationHelper.kt.
package app.notify.defaults

import app.notify.content.NotificationAlerting

object NotificationDefaults {
    fun applyTo(alerting: NotificationAlerting) {}
}
