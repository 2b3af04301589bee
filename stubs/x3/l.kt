// Stands in for an obfuscated kotlin-reflect internal reached only by the visitor code merged
// into app/storage/AffirmationDao.kt and CircleDao.kt; only the members that code calls.
package x3

interface l {
    fun h()

    fun i(caller: E3.e?, f: J3.f_2?)

    fun j(caller: E3.e?, value: Any?)

    fun k(caller: E3.e?, expected: E3.a_2?, actual: E3.e?)

    fun l(arguments: E3.a_2?, classifier: E3.e?): x3.l

    fun m(caller: E3.e?): m_2
}
