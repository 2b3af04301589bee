// Stands in for an obfuscated datatransport (transport-runtime) internal named by the library parts of
// app/gratitude/loaders/CompositeTask.kt and ResultHandler.kt (SQLiteEventStore queries, cursor mapping);
// here the uploader holding the event store (c_2, i_3).
package O

class k_2(@JvmField val c_2: Any?, @JvmField val i_3: Any?)
