// Stands in for datatransport's WorkInitializer provider (see app/runtime/DeliveryRuntime.kt).
package app.setup

interface InitializerFactory {
    fun get(): Any?
}
