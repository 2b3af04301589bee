// Stands in for datatransport's DefaultScheduler and TransportContext (backend registry, synchronization
// guard, logger; backend name), as app/work/DeferredAction.kt kind 0 (run0) uses them. Only the members
// that code calls; no event is sent.
package app.work

import java.util.logging.Logger

class EventScheduler(val backendRegistry: Map<String, Any?>, val guard: Any?) {
    companion object {
        val logger: Logger = Logger.getLogger("DefaultScheduler")
    }
}

class TransportContext(val backendName: String)
