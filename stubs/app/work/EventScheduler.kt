// Stands in for datatransport's DefaultScheduler (executor, backend registry, work scheduler,
// synchronization guard, logger), as component/AppComponent's get() builds it and app/work/DeferredAction.kt
// kind 0 (run0) uses it. Only the members that code calls; no event is sent.
package app.work

import com.google.android.datatransport.runtime.backends.BackendRegistry
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import java.util.concurrent.Executor
import java.util.logging.Logger

class EventScheduler(
    val executor: Executor,
    val backendRegistry: BackendRegistry,
    val workScheduler: WorkScheduler,
    val guard: SynchronizationGuard
) {
    companion object {
        val logger: Logger = Logger.getLogger("DefaultScheduler")
    }
}
