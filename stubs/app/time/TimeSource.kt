// Stands in for datatransport's WallTimeClock / UptimeClock (see app/runtime/DeliveryRuntime.kt).
package app.time

class TimeSource(val kind: Int)
