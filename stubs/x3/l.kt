// Stands in for an obfuscated kotlin-reflect internal reached only by the visitor code merged
// into app/storage/AffirmationDao.kt and CircleDao.kt; only the members that code calls.
package x3

interface l {
    fun h()

    fun i(caller: names.Name?, f: J3.f_2?)

    fun j(caller: names.Name?, value: Any?)

    fun k(caller: names.Name?, expected: names.ClassId?, actual: names.Name?)

    fun l(arguments: names.ClassId?, classifier: names.Name?): x3.l

    fun m(caller: names.Name?): m_2
}
