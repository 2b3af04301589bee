// Stands in for datatransport's Uploader provider (see app/runtime/DeliveryRuntime.kt).
package app.upload

interface UploaderFactory {
    fun get(): Any?
}
