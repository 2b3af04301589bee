// Stands in for an obfuscated kotlin-reflect internal reached only by the visitor code merged
// into app/storage/AffirmationDao.kt and CircleDao.kt; only the members that code calls.
package J3

class i_2(val classId: names.ClassId?, val name: names.Name?) : g()
