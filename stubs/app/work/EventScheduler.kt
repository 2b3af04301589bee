// Stands in for datatransport's DefaultScheduler (backend registry, synchronization guard, logger), as
// app/work/DeferredAction.kt kind 0 (run0) uses it. Only the members that code calls; no event is sent.
package app.work

import com.google.android.datatransport.runtime.backends.BackendRegistry
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import java.util.logging.Logger

class EventScheduler(val backendRegistry: BackendRegistry, val guard: SynchronizationGuard) {
    companion object {
        val logger: Logger = Logger.getLogger("DefaultScheduler")
    }
}
