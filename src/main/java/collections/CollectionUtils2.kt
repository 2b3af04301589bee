package collections

object CollectionUtils2 {
    @JvmStatic
    fun <T> asList(items: Array<T>): List<T> = items.asList()
}
