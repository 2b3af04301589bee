// In-process stand-in for the Firebase Realtime Database's Query, used by this app's code; not the real
// SDK. Only the orderings, bounds and limit that the app runs.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.firebase.onMainThread
import com.google.firebase.taskOnMainThread

open class Query internal constructor(
    internal val database: FirebaseDatabase,
    internal val path: List<String>,
    /** null orders by key; else the child path whose values order the children. */
    private val orderChild: List<String>?,
    /** Each bound keeps the children whose order position compared with its value passes the test. */
    private val bounds: List<Pair<Any, (Int) -> Boolean>>,
    private val lastCount: Int
) {
    fun orderByKey(): Query = Query(database, path, null, bounds, lastCount)

    /**
     * A second ordering silently replaces the first here and the bounds stay; Firebase throws when
     * a query is ordered twice.
     */
    fun orderByChild(path: String): Query = Query(database, this.path, Values.segments(path), bounds, lastCount)

    /**
     * A limit of 0 or less keeps every child here; Firebase throws IllegalArgumentException for
     * it.
     */
    fun limitToLast(limit: Int): Query = Query(database, path, orderChild, bounds, limit)

    /** Inclusive. */
    fun endAt(value: Double): Query = bound(value) { it <= 0 }

    /** Exclusive. */
    fun endBefore(value: String): Query = bound(value) { it < 0 }

    fun equalTo(value: String): Query = bound(value) { it == 0 }

    /** Called on the main thread, after this call returns, with the data as it is then. */
    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        onMainThread { listener.onDataChange(read()) }
    }

    fun get(): Task<DataSnapshot> = taskOnMainThread { read() }

    private fun bound(value: Any, test: (Int) -> Boolean): Query =
        Query(database, path, orderChild, bounds + (value to test), lastCount)

    /** Children ordered by key, or by child value (missing, false, true, numbers, strings, objects) then
     *  key; then the bounds, then the last [lastCount]. */
    private fun read(): DataSnapshot {
        val ref = DatabaseReference(database, path)
        val node = database.read(path)
        if (node !is Map<*, *>) return DataSnapshot(ref, node)
        val position = { key: String, value: Any?, other: Any ->
            if (orderChild == null) Values.keyOrder.compare(key, other.toString())
            else Values.compare(Values.at(value, orderChild), other)
        }
        var entries = (node as Map<String, Any>).entries.sortedWith { a, b ->
            val byChild = if (orderChild == null) 0 else Values.compare(Values.at(a.value, orderChild), Values.at(b.value, orderChild))
            if (byChild != 0) byChild else Values.keyOrder.compare(a.key, b.key)
        }.filter { e -> bounds.all { (value, test) -> test(position(e.key, e.value, value)) } }
        if (lastCount > 0) entries = entries.takeLast(lastCount)
        return DataSnapshot(ref, if (entries.isEmpty()) null else entries.associateTo(LinkedHashMap()) { it.key to it.value })
    }
}
