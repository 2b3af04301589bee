/*
 * Builds and posts an Android notification from the parts held in a helper, and also tracks
 * activities' root views for rules that read text out of views. The two constructors fill separate
 * groups of lateinit fields. A helper made with NotifyApp can be passed to show. The no-argument
 * one, used by getInstance, serves addRootViews. Reading a field the chosen constructor left unset
 * throws UninitializedPropertyAccessException. extractBundle turns a ViewRule's steps into a
 * Bundle of strings.
 */
package app.notify

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.app.NotificationCompat
import app.notify.content.NotificationAlerting
import app.notify.content.NotificationContent
import app.notify.content.NotificationExtras
import app.notify.content.NotificationHeader
import app.notify.defaults.NotificationDefaults
import app.notify.extend.BuilderExtender
import app.notify.view.TextReader
import app.notify.view.ViewRule
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Random
import java.util.WeakHashMap

class NotificationHelper {

    lateinit var meta: NotificationExtras

    lateinit var alerting: NotificationAlerting

    lateinit var header: NotificationHeader

    lateinit var content: NotificationContent

    lateinit var context: NotifyApp

    // Notification state, seeded from the global defaults.
    constructor(context: NotifyApp) {
        this.context = context
        meta = NotificationExtras()
        // alerting refers to the settings object itself, while header is rebuilt from its four
        // fields, so the header can differ per helper.
        alerting = NotifyApp.settings.alerting
        val src = NotifyApp.settings.header
        header = NotificationHeader(src.smallIcon, src.color, src.subText, src.showWhen)
        content = NotificationContent()
    }

    lateinit var handler: Handler
    lateinit var activities: MutableSet<Activity>
    lateinit var viewWatchers: HashSet<ViewWatcher>
    lateinit var viewRules: HashSet<ViewRule>
    lateinit var notificationRules: HashMap<String, RemoteViewRule>

    // View tracking state, used by the shared instance.
    constructor() {
        handler = Handler(Looper.getMainLooper())
        // Because the set is backed by a WeakHashMap, activities that are garbage collected drop
        // out without being removed explicitly.
        activities = Collections.newSetFromMap(WeakHashMap<Activity, Boolean>())
        viewWatchers = HashSet()
        viewRules = HashSet()
        notificationRules = HashMap()
    }

    companion object {
        @JvmField
        var instance: NotificationHelper? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): NotificationHelper {
            // @Synchronized makes concurrent first calls create a single shared instance.
            if (instance == null) {
                instance = NotificationHelper()
            }
            return instance!!
        }

        @JvmStatic
        fun show(helper: NotificationHelper) {
            val content = helper.content
            val meta = helper.meta
            val alerting = helper.alerting
            val header = helper.header
            val context = helper.context

            val builder = NotificationCompat.Builder(context.context, alerting.channelId)
                .extend(BuilderExtender().apply { enabled = true })
                .setColor(header.color)
                .setSmallIcon(header.smallIcon)
                .setSubText(header.subText)
                .setShowWhen(header.showWhen)
                .setAutoCancel(meta.autoCancel)
                .setContentIntent(meta.contentIntent)
                .setDeleteIntent(meta.deleteIntent)
                .setCategory(meta.category)
                .setLocalOnly(meta.localOnly)
                .setOngoing(meta.ongoing)
                .setTimeoutAfter(meta.timeoutAfter)
                .apply { if (meta.people.isNotEmpty()) meta.people.forEach { addPerson(it) } }
                .setContentTitle(content.title)
                .setContentText(content.text)
                .setLargeIcon(content.largeIcon)
                .apply { NotificationDefaults.applyTo(alerting) }
                .setVisibility(alerting.visibility)
                .apply {
                    // Lights are set only for a non-zero colour, blinking 500 ms on and 2000 ms
                    // off.
                    if (alerting.lightColor != 0) setLights(
                        alerting.lightColor,
                        500,
                        2000
                    )
                }
                .setPriority(alerting.priority)
                .apply {
                    // Vibration and sound are applied only at PRIORITY_DEFAULT or higher; for
                    // example, PRIORITY_LOW (-1) skips both. An empty vibrate list leaves
                    // vibration unset.
                    if (alerting.priority >= NotificationCompat.PRIORITY_DEFAULT) {
                        if (alerting.vibrate.isNotEmpty()) setVibrate(alerting.vibrate.toLongArray())
                        setSound(alerting.sound)
                    }
                }
                .setStyle(null)

            // The notification manager must already be set in settings, or posting fails here.
            val manager = NotifyApp.settings.manager ?: throw NullPointerException()
            // A missing extensions bundle falls back to an empty one, so stackKey becomes null and
            // a random id is used.
            val bundle = builder.extras.getBundle("io.karn.notify.EXTENSIONS") ?: Bundle()

            val stackKey = bundle.getCharSequence("stack_key", null)

            // nextInt gives 0 to MAX_VALUE-101, so ids run from 100 to MAX_VALUE-1. Posts without
            // a stack key therefore normally show as separate notifications.
            val id = Random().nextInt(Integer.MAX_VALUE - 100) + 100
            // With a stack key, the tag is the key text and the id is its hash, so posting again
            // with the same key replaces the earlier notification.
            if (stackKey != null)
                manager.notify(
                    stackKey.toString(),
                    stackKey.hashCode(),
                    builder.build()
                )
            else manager.notify(id, builder.build())
        }

        @JvmStatic
        fun extractBundle(rule: ViewRule?, host: View, self: View): Bundle {
            val bundle = Bundle()
            // A null rule yields an empty bundle.
            if (rule == null) return bundle
            rule.steps.forEach { step ->
                val text = step.text
                val key = step.key
                when {
                    // Literal text takes precedence over a path. A step with neither stores
                    // nothing, and a later step with the same key overwrites an earlier one.
                    text != null && text.isNotEmpty() -> bundle.putString(key, step.text)
                    step.path.isNotEmpty() -> {
                        val results = when {
                            // "relative" searches from self; any other mode searches from host.
                            step.mode == "relative" -> ViewWatcher.find(
                                self,
                                step.path,
                                0,
                                -1,
                                self.javaClass.simpleName
                            )
                            else -> ViewWatcher.find(
                                host,
                                step.path,
                                0,
                                -1,
                                host.javaClass.simpleName
                            )
                        }
                        // The first match with non-empty text wins.
                        for (match in results) {
                            if (match.view == null) continue
                            val found = TextReader.read(match.view!!)
                            // If no match yields text, the key stays absent.
                            if (found.isNotEmpty()) {
                                bundle.putString(key, found)
                                break
                            }
                        }
                    }
                }
            }
            return bundle
        }
    }

    /**
     * Each call wraps every live activity's window root view in a new ViewWatcher, sharing this
     * helper's handler and viewRules set.
     */
    fun addRootViews() {
        activities.forEach {
            if (it != null) {
                val activity = it.window.decorView.rootView
                with(
                    ViewWatcher(activity, handler, viewRules, it.javaClass.simpleName)
                ) { viewWatchers += this }
            }
        }
    }

}
