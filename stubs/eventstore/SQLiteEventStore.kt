// Stands in for datatransport (transport-runtime) internals named by the library parts of
// app/gratitude/loaders/CompositeTask.kt and ResultHandler.kt (SQLiteEventStore queries, cursor mapping):
// SQLiteEventStore (a getDb, d loadEvents, e recordLogEventDropped, g toIdList), its Function, its
// EventStoreConfig (b the load batch size) and Metadata pair, and the Uploader whose event store and
// client-health store the cleanup steps use. Only the members that code calls.
package eventstore

import android.database.sqlite.SQLiteDatabase
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent

interface EventStoreFunction<T, U> {
    fun apply(input: T): U
}

class EventStoreConfig(@JvmField val b: Int)

abstract class SQLiteEventStore(@JvmField val f: EventStoreConfig) {
    abstract fun a(): SQLiteDatabase

    abstract fun d(db: SQLiteDatabase, transportContext: TransportContext, limit: Int): MutableList<PersistedEvent>

    abstract fun e(count: Long, reason: LogEventDropped.Reason, logSource: String)

    companion object {
        @JvmStatic
        fun g(ids: Iterable<*>): String = ids.joinToString(",", "(", ")")
    }
}

class EventMetadata(@JvmField val a: String, @JvmField val b: String)

class UploaderStores(@JvmField val eventStore: Any?, @JvmField val clientHealthMetricsStore: Any?)
