/*
 * Wraps a list that is already loaded in Single.just, which emits it at once on subscribe.
 */
package app.storage

import io.reactivex.rxjava3.core.Single

/** Hands a loaded list on as a Single (the next step of a flatMap). */
object AsyncSingle {
    @JvmStatic
    fun wrap(list: List<Any>): Single<List<Any>> = Single.just(list)
}
