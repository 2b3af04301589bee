// Stands in for datatransport's Uploader and WorkInitializer (see app/runtime/DeliveryRuntime.kt).
package app.delivery

interface Uploader

interface WorkInitializer
