// Stand-in for the Facebook SDK's app-events loggers (AppEventsLoggerImpl and the InternalAppEventsLogger
// around it), as the login code and app/storage/JoinCircleListener.kt's (Context, applicationId)
// constructor build and call them. Events are dropped.
package events

import android.content.Context
import android.os.Bundle

class EventLogger(val context: Context, val applicationId: String) {
    fun logEvent(parameters: Bundle, eventName: String) {}

    fun logSdkEvent(parameters: Bundle, eventName: String) {}
}

class AppEventsWrapper {
    lateinit var logger: EventLogger
}
