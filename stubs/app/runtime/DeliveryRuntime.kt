// Stands in for datatransport's TransportRuntime (its constructor is not public), as
// app/sync/UserProfileSync.kt's get() (a library part) builds it from the wall-time and uptime clocks,
// scheduler, uploader and work initializer. Nothing is sent.
package app.runtime

class DeliveryRuntime(val eventClock: Any?, val uptimeClock: Any?, val scheduler: Any?, val uploader: Any?, val initializer: Any?)
