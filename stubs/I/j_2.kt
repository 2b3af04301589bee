// Stands in for an obfuscated datatransport (transport-runtime) internal named by the library parts of
// app/gratitude/loaders/CompositeTask.kt and ResultHandler.kt (SQLiteEventStore queries, cursor mapping);
// here the TransportContext value (backend name, extras, priority).
package I

class j_2(@JvmField val a: String?, @JvmField val b: ByteArray?, @JvmField val c: F.c)
