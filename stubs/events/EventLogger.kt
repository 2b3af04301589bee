// Stand-in for the Facebook SDK's app-events loggers. Events are dropped.
package events

import android.os.Bundle

class EventLogger {
    fun logEvent(parameters: Bundle, eventName: String) {}

    fun logSdkEvent(parameters: Bundle, eventName: String) {}
}

class AppEventsWrapper(val logger: EventLogger)
