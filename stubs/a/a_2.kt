// Stands in for an obfuscated kotlin-reflect internal reached only by the visitor code merged
// into app/storage/AffirmationDao.kt and CircleDao.kt; only the members that code calls.
package a

object a_2 {
    @JvmStatic
    fun B(f: Any?, arguments: E3.a_2?, g: Any?): j3.e = j3.e()
}
