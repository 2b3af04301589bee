// Stands in for an obfuscated kotlin-reflect internal reached only by the visitor code merged
// into app/storage/AffirmationDao.kt and CircleDao.kt; only the members that code calls.
package x3

class b_2 {
    var f: Any? = null
    var g: Any? = null
}
