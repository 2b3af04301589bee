// Stands in for an obfuscated datatransport (transport-runtime) internal named by the library parts of
// app/gratitude/loaders/CompositeTask.kt and ResultHandler.kt (SQLiteEventStore queries, cursor mapping);
// here SQLiteEventStore, its Function, PersistedEvent, EventInternal's metadata builder and the
// metadata pair. Only the members that code calls.
package P

import android.database.sqlite.SQLiteDatabase
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped

interface f_2<T, U> {
    fun apply(input: T): U
}

class EventStoreConfig(@JvmField val b: Int)

abstract class h_2(@JvmField val f: EventStoreConfig) {
    abstract fun a(): SQLiteDatabase

    abstract fun d(db: SQLiteDatabase, transportContext: TransportContext, limit: Int): MutableList<b_2>

    abstract fun e(count: Long, reason: LogEventDropped.Reason, logSource: String)

    companion object {
        @JvmStatic
        fun g(ids: Iterable<*>): String = ids.joinToString(",", "(", ")")
    }
}

class b_2(@JvmField val a: Long, @JvmField val b: TransportContext, @JvmField val c: EventInternal)

class EventInternal(private val metadata: Map<String, String>) {
    fun c(): Builder = Builder(HashMap(metadata))

    class Builder(private val metadata: HashMap<String, String>) {
        fun a(name: String, value: String): Builder = apply { metadata[name] = value }

        fun b(): EventInternal = EventInternal(metadata)
    }
}

class g(@JvmField val a: String, @JvmField val b: String)
