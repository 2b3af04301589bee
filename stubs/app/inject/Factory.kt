// Stands in for Dagger's Factory (Provider.get), implemented by app/sync/UserProfileSync.kt's get()
// (datatransport's TransportRuntime_Factory, a library part).
package app.inject

interface Factory {
    fun get(): Any
}
