package app.storage

import io.reactivex.rxjava3.core.Single

/** Hands a loaded list on as a Single (the next step of a flatMap), under the code's Single type. */
object AsyncSingle {
    @JvmStatic
    fun wrap(list: List<Any>): c2.i_2<List<Any>> = c2.i_2.wrap(Single.just(list))
}
