// Stands in for datatransport's Scheduler (see app/runtime/DeliveryRuntime.kt).
package app.scheduling

interface Scheduler
