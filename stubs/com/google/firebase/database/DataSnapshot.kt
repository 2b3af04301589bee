// In-process stand-in for the Firebase Realtime Database's DataSnapshot, used by this app's code; not
// the real SDK.
package com.google.firebase.database

class DataSnapshot internal constructor(val ref: DatabaseReference, private val node: Any?) {
    val key: String?
        get() = ref.key

    /** HashMap for a node, ArrayList for a node keyed 0, 1, 2..., else String, Long, Double, Boolean or
     *  null. */
    val value: Any?
        get() = Values.toPlain(node)

    /** Through the class's no-argument constructor and its setters or fields; numbers become the
     *  property's number type. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(valueType: Class<T>): T? = Values.convert(value, valueType) as T?

    /** In query order. */
    val children: Iterable<DataSnapshot>
        get() = (node as? Map<*, *>)?.map { DataSnapshot(ref.child(it.key as String), it.value) } ?: emptyList()

    val childrenCount: Long
        get() = (node as? Map<*, *>)?.size?.toLong() ?: 0L

    fun child(path: String): DataSnapshot = DataSnapshot(ref.child(path), Values.at(node, Values.segments(path)))

    fun exists(): Boolean = node != null
}
