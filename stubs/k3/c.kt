// Stands in for an obfuscated kotlin-reflect internal reached only by the visitor code merged
// into app/storage/AffirmationDao.kt and CircleDao.kt; only the members that code calls.
package k3

class c(val type: Any?, val arguments: Map<Any?, Any?>, val source: j3.D_2)
