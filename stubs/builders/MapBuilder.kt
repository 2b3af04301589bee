// Stands in for the Kotlin stdlib internals kotlin.collections.builders.MapBuilder, KeysItr and
// SerializedCollection, reached only by builders/KeysView.kt; only the members it calls.
package builders

import java.io.Serializable

/**
 * Always empty here: no key is ever added or found, unlike the stdlib builder.
 */
class MapBuilder<K, V> {
    val isBuilding: Boolean get() = true
    val size: Int get() = 0

    fun containsKey(key: K): Boolean = false
    fun addKey(key: K): Int = -1
    fun removeKey(key: K): Int = -1
    fun checkMutable() {}
    fun isEmpty(): Boolean = true
    fun clear() {}
}

open class KeysItr<K, V>(val map: MapBuilder<K, V>, val tag: Int)

class KeysSerialized(val collection: Collection<*>, val tag: Int) : Serializable
