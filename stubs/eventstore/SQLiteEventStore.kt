// Stands in for datatransport (transport-runtime) internals named by the library parts of
// app/gratitude/loaders/CompositeTask.kt and ResultHandler.kt (SQLiteEventStore queries, cursor mapping):
// SQLiteEventStore, its Function, its EventStoreConfig and Metadata pair, and the Uploader whose event store and
// client-health store the cleanup steps use. Only the members that code calls.
package eventstore

import android.database.sqlite.SQLiteDatabase
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent

interface EventStoreFunction<T, U> {
    fun apply(input: T): U
}

class EventStoreConfig(@JvmField val loadBatchSize: Int)

abstract class SQLiteEventStore(@JvmField val config: EventStoreConfig) {
    abstract fun getDb(): SQLiteDatabase

    abstract fun loadEvents(db: SQLiteDatabase, transportContext: TransportContext, limit: Int): MutableList<PersistedEvent>

    abstract fun recordLogEventDropped(count: Long, reason: LogEventDropped.Reason, logSource: String)

    companion object {
        @JvmStatic
        fun toIdList(ids: Iterable<*>): String = ids.joinToString(",", "(", ")")
    }
}

class EventMetadata(@JvmField val key: String, @JvmField val value: String)

class UploaderStores(@JvmField val eventStore: Any?, @JvmField val clientHealthMetricsStore: Any?)
