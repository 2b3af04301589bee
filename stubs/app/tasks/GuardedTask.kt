// Stands in for the critical section datatransport's DefaultScheduler persists an event in, built by
// app/work/DeferredAction.kt run0.
package app.tasks

class GuardedTask(val scheduler: Any?, val transportContext: Any?, val kind: Int, val event: Any?)
