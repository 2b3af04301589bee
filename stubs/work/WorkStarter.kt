// Stands in for datatransport's WorkScheduler and DefaultScheduler, built by component/AppComponent's get().
package work

import backend.Backends
import java.util.concurrent.Executor
import sync.SyncGuard

interface TaskScheduler

class WorkStarter(val executor: Executor, val backends: Backends, val scheduler: TaskScheduler, val guard: SyncGuard)
