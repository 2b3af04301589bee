// Stands in for an obfuscated datatransport (transport-runtime) internal named by the library parts of
// app/gratitude/loaders/CompositeTask.kt and ResultHandler.kt (SQLiteEventStore queries, cursor mapping);
// here SynchronizationGuard.CriticalSection.
package Q

interface b_2<T> {
    fun execute(): T
}
