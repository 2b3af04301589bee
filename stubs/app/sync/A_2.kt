// Stands in for an obfuscated kotlin-reflect internal reached only by the visitor code merged
// into app/storage/AffirmationDao.kt and CircleDao.kt; only the members that code calls.
package app.sync

class A_2(val visitor: Any?, val caller: names.Name?) : x3.m_2
