// Stands in for the Notify library (io.karn.notify: Notify, NotifyCreator defaults, the view watcher
// and its remote-view rules) as app/notify/NotificationHelper.kt uses it; only the members it calls.
// Nothing is posted by the app through it (receivers use notifier.Notifier).
package app.notify

import android.app.NotificationManager
import android.content.Context
import android.os.Handler
import android.view.View
import app.notify.content.NotificationAlerting
import app.notify.content.NotificationHeader
import app.notify.view.ViewRule

class NotifyApp(val context: Context) {
    class Settings(val alerting: NotificationAlerting, val header: NotificationHeader, var manager: NotificationManager?)

    companion object {
        val settings = Settings(NotificationAlerting(), NotificationHeader(0, 0, null, true), null)
    }
}

class ViewWatcher(val view: View, val handler: Handler, val rules: Set<ViewRule>, val name: String) {
    class Match(val view: View?)

    companion object {
        fun find(root: View, path: String, index: Int, depth: Int, name: String): List<Match> = emptyList()
    }
}

class RemoteViewRule
