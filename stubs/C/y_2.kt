// Stands in for an obfuscated kotlin-reflect internal reached only by the visitor code merged
// into app/storage/AffirmationDao.kt and CircleDao.kt; only the members that code calls.
package C

object y_2 {
    @JvmStatic
    fun i(value: Any?): J3.g? = null

    /** RxJava 3's Exceptions.throwIfFatal, as the app's subscribe code calls it. */
    @JvmStatic
    fun N(error: Throwable) = io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(error)
}
