// Stands in for datatransport's TransportRuntime and the parts its factory takes (wall-time and uptime
// clocks, scheduler, uploader, work initializer and their providers), as app/sync/UserProfileSync.kt's
// get() (a library part) builds it. Nothing is sent.
package app.runtime

class DeliveryRuntime(val eventClock: Any?, val uptimeClock: Any?, val scheduler: Any?, val uploader: Any?, val initializer: Any?)
