// Stands in for an obfuscated datatransport (transport-runtime) internal named by the library parts of
// app/gratitude/loaders/CompositeTask.kt and ResultHandler.kt (SQLiteEventStore queries, cursor mapping);
// here datatransport's own PriorityMapping.
package S

object a_2 {
    @JvmStatic
    fun b(value: Int): F.c = com.google.android.datatransport.runtime.util.PriorityMapping.valueOf(value)
}
