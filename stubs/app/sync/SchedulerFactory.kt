// Stands in for datatransport's Scheduler provider (see app/runtime/DeliveryRuntime.kt).
package app.sync

interface SchedulerFactory {
    fun get(): Any?
}
