// Stands in for datatransport's SynchronizationGuard.runCriticalSection, called by app/work/DeferredAction.kt run0.
package app.guard

interface CriticalSectionRunner {
    fun execute(task: Any?)
}
