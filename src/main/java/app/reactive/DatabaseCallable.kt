/*
 * Reads every stored circle through the circle DAO when called.
 */
package app.reactive

import com.daltania.gratitudeplus.database.AppDatabase
import java.util.concurrent.Callable

/** Kind 1 (the only one): the circles stored in Room, the ones the user has already joined. */
class DatabaseCallable(private val db: AppDatabase?, private val kind: Int) : Callable<Any?> {
    /**
     * A null db throws NullPointerException from the !!.
     */
    override fun call(): Any? = db!!.circleDao().getCircles()
}
