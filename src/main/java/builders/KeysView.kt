/*
 * Exposes the keys of a MapBuilder as a mutable set. Size, lookup, add, remove and clear go
 * straight to the map, so a change shows in both. Bulk operations call checkMutable first, then
 * use the base class's element-by-element versions. Serialization writes KeysSerialized instead
 * and throws while isBuilding is true.
 */
package builders

import java.io.NotSerializableException
import java.io.Serializable

@Suppress("EqualsOrHashCode")
class KeysView<K, V>(
        val map: MapBuilder<K, V>
) : AbstractMutableSet<K>(), Serializable {

    constructor() : this(MapBuilder<K, V>())

    private fun writeReplace(): Any {
        if (!map.isBuilding) return KeysSerialized(
            this,
            1
        )
        throw NotSerializableException("The set cannot be serialized while it is being built.")
    }

    override val size: Int get() = map.size

    override fun iterator(): MutableIterator<K> = KeysItr(map, 1) as MutableIterator<K>

    override fun contains(element: K): Boolean = map.containsKey(element)

    override fun add(element: K): Boolean {
        // A non-negative result from addKey counts as success.
        return map.addKey(element) >= 0
    }

    override fun addAll(elements: Collection<K>): Boolean {
        map.checkMutable()
        return super.addAll(elements)
    }

    override fun isEmpty(): Boolean = map.isEmpty()

    override fun remove(element: K): Boolean = map.removeKey(element) >= 0

    override fun removeAll(elements: Collection<K>): Boolean {
        map.checkMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<K>): Boolean {
        map.checkMutable()
        return super.retainAll(elements)
    }

    override fun clear() = map.clear()
}
