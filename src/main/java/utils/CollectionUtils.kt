/*
 * compact gives emptyList() for 0 items and a one-item list for 1. Otherwise it returns the same
 * ArrayList, trimmed in place and still mutable.
 */
package utils

/** kotlin-reflect's compact(): the list trimmed to its size (empty or one item: a fixed list). */
object CollectionUtils {
    @JvmStatic
    fun <T> compact(list: ArrayList<T>): List<T> = when (list.size) {
        0 -> emptyList()
        1 -> listOf(list[0])
        else -> list.apply { trimToSize() }
    }
}
