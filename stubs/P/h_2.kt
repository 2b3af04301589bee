// Stands in for an obfuscated datatransport (transport-runtime) internal named by the library parts of
// app/gratitude/loaders/CompositeTask.kt and ResultHandler.kt (SQLiteEventStore queries, cursor mapping);
// here SQLiteEventStore, its Function and the metadata pair. Only the members that code calls.
package P

import android.database.sqlite.SQLiteDatabase
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent

interface f_2<T, U> {
    fun apply(input: T): U
}

class EventStoreConfig(@JvmField val b: Int)

abstract class h_2(@JvmField val f: EventStoreConfig) {
    abstract fun a(): SQLiteDatabase

    abstract fun d(db: SQLiteDatabase, transportContext: TransportContext, limit: Int): MutableList<PersistedEvent>

    abstract fun e(count: Long, reason: LogEventDropped.Reason, logSource: String)

    companion object {
        @JvmStatic
        fun g(ids: Iterable<*>): String = ids.joinToString(",", "(", ")")
    }
}

class g(@JvmField val a: String, @JvmField val b: String)
