package util

object CollectionUtils2 {
    @JvmStatic
    fun <T> toList(vararg items: T): List<T> = items.asList()
}
