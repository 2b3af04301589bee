// Stands in for the critical section datatransport's DefaultScheduler persists an event in, built by
// app/work/DeferredAction.kt run0. Nothing is persisted.
package app.tasks

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard

class GuardedTask(val scheduler: Any?, val transportContext: Any?, val kind: Int, val event: Any?) :
    SynchronizationGuard.CriticalSection<Any?> {
    override fun execute(): Any? = null
}
