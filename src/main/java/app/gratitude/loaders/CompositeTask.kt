/*
 * Packs several unrelated callbacks into one class, chosen by taskType and by which interface
 * method is called. onScrollChange handles scroll-to-bottom paging for the journal, notes and
 * circle lists. execute is a database critical section that deletes uploaded events or records
 * dropped ones, and apply loads a batch of events together with their metadata. subscribeTo runs
 * the Flow held in subject on a coroutine and ties its cancellation to an Rx emitter. target and
 * subject are cast again in each method, so their types must match the path that will be called.
 */
package app.gratitude.loaders

import android.database.sqlite.SQLiteDatabase
import androidx.core.widget.NestedScrollView
import app.circle.CirclePresenter
import app.adapters.CircleGratitudesAdapter
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import eventstore.EventMetadata
import eventstore.EventStoreFunction
import eventstore.SQLiteEventStore
import eventstore.UploaderStores
import io.reactivex.rxjava3.internal.disposables.CancellableDisposable
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import java.util.HashMap
import java.util.HashSet
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import rxcoroutines.CoroutineContexts
import rxcoroutines.CreateEmitter
import rxcoroutines.FlowCollectBlock
import rxcoroutines.RxCancellable
import rxcoroutines.StandaloneCoroutine

class CompositeTask(private val taskType: Int, val target: Any, private val subject: Any) :
    NestedScrollView.OnScrollChangeListener, SynchronizationGuard.CriticalSection<Any?>, EventStoreFunction<Any?, Any?> {

    /**
     * Builds the journal paging listener: type 1, with the scroll view as target and the presenter
     * as subject, matching the casts in onScrollChange.
     */
    constructor(
        variablesRepository: JournalPresenter,
        nestedScrollView: NestedScrollView
    ) : this(1, nestedScrollView, variablesRepository) {
    }

    fun subscribeTo(emitter: CreateEmitter) {
        // target's elements are added after Unconfined, so a dispatcher in target replaces
        // Unconfined, and Unconfined stays only when target has no dispatcher.
        val context: CoroutineContext = Dispatchers.Unconfined + target as CoroutineContext

        val block = FlowCollectBlock(subject as Flow<*>, emitter, null)

        val combinedContext = CoroutineContexts.foldCopies(EmptyCoroutineContext, context, true)
        val defaultDispatcher = Dispatchers.Default

        // Fall back to the default dispatcher when no interceptor is present
        val newContext =
            if (combinedContext !== defaultDispatcher && combinedContext[ContinuationInterceptor] == null) {
                combinedContext + defaultDispatcher
            } else {
                combinedContext
            }

        val coroutine = StandaloneCoroutine(newContext, true, true)
        coroutine.start(3, coroutine, block)

        // Disposing this handle calls cancel on the RxCancellable that wraps this coroutine.
        val handle = CancellableDisposable(RxCancellable(coroutine))

        // Install the handle unless the emitter is already disposed
        while (true) {
            val old = emitter.get()

            if (old === DisposableHelper.DISPOSED) {
                break
            }

            // The compare-and-set is retried while the slot still holds old. If another thread
            // swaps the slot, the outer loop reads it again and checks for DISPOSED. On success
            // the previous disposable is disposed.
            do {
                if (emitter.compareAndSet(old, handle)) {
                    old?.dispose()
                    return
                }
            } while (emitter.get() === old)
        }

        // This is reached only when the emitter was already disposed, so the coroutine that was
        // just started is cancelled at once.
        handle.dispose()
    }

    override fun onScrollChange(
        v: NestedScrollView, scrollX: Int, scrollY: Int,
        oldScrollX: Int, oldScrollY: Int
    ) {
        when (taskType) {
            1 -> {
                val obj: JournalPresenter = subject as JournalPresenter

                if (!obj.isLoading) {
                    val observableScrollView: NestedScrollView = target as NestedScrollView

                    // Loads the next page 300 pixels before the bottom. With a child of 2000 and a
                    // view of 800, a scrollY of 900 or more triggers the load.
                    if (scrollY >= observableScrollView.getChildAt(0).measuredHeight - observableScrollView.height - 300) {
                        // isLoading is set before the load so that scroll events arriving while it
                        // runs do not start another load here.
                        obj.isLoading = true
                        obj.loadGratitudes(false)
                    }
                }
            }

            0 -> {
                val nestedScrollView: NestedScrollView = target as NestedScrollView

                val diff: Int = nestedScrollView.getChildAt(0).measuredHeight - nestedScrollView.height

                // Reads the view's own scrollY and triggers only at the exact bottom, with no
                // margin and no loading flag checked.
                if (nestedScrollView.scrollY >= diff) {
                    val commentsPresenter: CommunityNotePresenter = subject as CommunityNotePresenter
                    commentsPresenter.loadNotes(false)
                }
            }

            else -> {
                val nestedScrollView: NestedScrollView = target as NestedScrollView

                val diff: Int = nestedScrollView.getChildAt(0).measuredHeight - nestedScrollView.height

                if (nestedScrollView.scrollY >= diff) {
                    val circleModel: CirclePresenter = subject as CirclePresenter
                    val adapter: CircleGratitudesAdapter = circleModel.adapter
                    // The adapter is told to show a loader row and is notified of an insert at the
                    // itemCount read after that flag is set, before the next page is requested.
                    adapter.hasLoader = true
                    adapter.notifyItemInserted(adapter.itemCount)

                    circleModel.loadGratitudes(false)
                }
            }
        }
    }

    override fun execute(): Any? {
        return when (taskType) {
            3 -> {
                val eventStore = (target as UploaderStores).eventStore as SQLiteEventStore
                val eventsList: Iterable<*> = subject as Iterable<*>

                // An empty list skips the statement, so no DELETE is built.
                if (eventsList.iterator().hasNext()) {
                    val query: String = "DELETE FROM events WHERE _id in " + SQLiteEventStore.toIdList(eventsList)
                    eventStore.getDb().compileStatement(query).execute()
                }

                null
            }

            else -> {
                val eventDao: UploaderStores = target as UploaderStores
                val map: HashMap<String, Int> = subject as HashMap<String, Int>

                // Each entry is recorded as a dropped-event count, with the value widened to Long
                // and the key as the name, under the INVALID_PAYLOD reason.
                for (item in map.entries) {
                    (eventDao.clientHealthMetricsStore as SQLiteEventStore).recordLogEventDropped(item.value.toLong(), LogEventDropped.Reason.INVALID_PAYLOD, item.key)
                }

                null
            }
        }
    }

    /**
     * Collects events for the given context up to config.loadBatchSize, then tops up from every other
     * priority. With config.loadBatchSize 100 and 70 found, the next query asks for at most 30.
     */
    override fun apply(input: Any?): Any? {
        val db: SQLiteDatabase = input as SQLiteDatabase
        val repository: SQLiteEventStore = target as SQLiteEventStore
        val config = repository.config
        val transportContext: TransportContext = subject as TransportContext
        val indexedEvents =
            repository.loadEvents(db, transportContext, config.loadBatchSize)

        // Other priorities are visited in Priority's declaration order. The context's own priority
        // is skipped because its events were loaded above.
        for (priority in Priority.values()) {
            if (priority !== transportContext.priority) {
                val length = indexedEvents.size
                val newLimit = config.loadBatchSize - length

                // Once the batch is full the loop stops, and later priorities add nothing.
                if (newLimit <= 0) {
                    break
                }

                val backendName = transportContext.backendName ?: throw NullPointerException("Null backendName")
                if (priority == null) {
                    throw NullPointerException("Null priority")
                }

                // The substitute context keeps the backend name and extras and changes only the
                // priority.
                val dialect: TransportContext =
                    TransportContext.builder().setBackendName(backendName).setExtras(transportContext.extras).setPriority(priority).build()

                val lowerPriorityEvents = repository.loadEvents(db, dialect, newLimit)

                indexedEvents.addAll(lowerPriorityEvents)
            }
        }

        val eventIdToMetadata = HashMap<Long, HashSet<EventMetadata>>()
        // Builds a filter such as event_id IN (4,7,9) from the collected ids, in list order.
        val eventIds = StringBuilder("event_id IN (")

        for (i in indexedEvents.indices) {
            eventIds.append(indexedEvents[i].id)
            if (i < indexedEvents.size - 1) {
                eventIds.append(',')
            }
        }

        eventIds.append(')')

        db.query(
            "event_metadata",
            arrayOf("event_id", "name", "value"),
            eventIds.toString(),
            null,
            null,
            null,
            null
        ).use { metadataCursor ->
            while (metadataCursor.moveToNext()) {
                val eventId = metadataCursor.getLong(0)

                // Metadata rows are grouped by event id. The cursor is closed by use when the loop
                // ends or throws.
                val metadata = eventIdToMetadata.getOrPut(eventId) {
                    HashSet()
                }

                metadata.add(
                    EventMetadata(
                        metadataCursor.getString(1),
                        metadataCursor.getString(2)
                    )
                )
            }
        }

        // Add metadata to events
        for (i in indexedEvents.indices) {
            val event = indexedEvents[i]

            // Events with no metadata rows stay exactly as loaded.
            if (!eventIdToMetadata.containsKey(event.id)) {
                continue
            }

            val metadata = event.event.toBuilder()

            val eventId = event.id

            for (datum in eventIdToMetadata[eventId]!!) {
                metadata.addMetadata(datum.key, datum.value)
            }

            // The rebuilt event keeps its id and transport context and takes the same index, so
            // list order is kept.
            indexedEvents[i] = PersistedEvent.create(
                eventId, event.transportContext,
                metadata.build()
            )
        }

        return indexedEvents
    }
}
