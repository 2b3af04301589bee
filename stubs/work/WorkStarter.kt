// Stands in for datatransport's DefaultScheduler, built by component/AppComponent's get().
package work

import com.google.android.datatransport.runtime.backends.BackendRegistry
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import java.util.concurrent.Executor

class WorkStarter(val executor: Executor, val backends: BackendRegistry, val scheduler: WorkScheduler, val guard: SynchronizationGuard)
