/*
 * Wraps a result so a flatMap can continue with it.
 */
package app.reactive

import io.reactivex.rxjava3.core.Single

/** Kind 0 (the only one): the stored circles, as the Single the flatMap step goes on with. */
class ResultFunction(private val kind: Int) : (Any?) -> Any? {
    /**
     * A null result throws from the !!; otherwise the value is emitted unchanged as a one-item
     * Single.
     */
    override fun invoke(result: Any?): Any? = Single.just(result!!)
}
