// Stands in for an obfuscated kotlin-reflect internal reached only by the visitor code merged
// into app/storage/AffirmationDao.kt and CircleDao.kt; only the members that code calls.
package C

object y_2 {
    @JvmStatic
    fun i(value: Any?): J3.g? = null
}
