// Stands in for an obfuscated datatransport (transport-runtime) internal named by the library parts of
// app/gratitude/loaders/CompositeTask.kt and ResultHandler.kt (SQLiteEventStore queries, cursor mapping);
// here datatransport's own Priority.
package F

typealias c = com.google.android.datatransport.Priority
