// Stands in for datatransport's TransportScheduleCallback, taken by app/work/DeferredAction.kt's kind 0 constructor.
package app.callbacks

interface ScheduleCallback {
    fun onSchedule(error: Exception?)
}
