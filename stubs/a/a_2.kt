// Stands in for an obfuscated kotlin-reflect internal reached only by the visitor code merged
// into app/storage/AffirmationDao.kt and CircleDao.kt; only the members that code calls.
package a

object a_2 {
    @JvmStatic
    fun B(f: Any?, arguments: names.ClassId?, g: Any?): descriptors.ClassDescriptor = descriptors.ClassDescriptor()
}
