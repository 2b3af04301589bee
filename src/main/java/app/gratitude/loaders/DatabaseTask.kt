/*
 * Callable wrapper that lets a Room write be handed to Rx fromCallable and run on a background
 * scheduler; its result is whatever the DAO call returns.
 */
package app.gratitude.loaders

import com.daltania.gratitudeplus.models.Affirmation
import com.daltania.gratitudeplus.models.Circle
import com.daltania.gratitudeplus.models.Gratitude
import java.util.concurrent.Callable

/**
 * A Room write run off the main thread; kind picks it. 2: (affirmation, presenter) updates the
 * affirmation, 4: (presenter, circle) stores a new circle, 5: (presenter, gratitude) stores a new
 * gratitude.
 */
class DatabaseTask(private val kind: Int, private val first: Any?, private val second: Any?) : Callable<Any> {

    override fun call(): Any {
        return when (kind) {
            // Kind 2 takes the affirmation first and the presenter second, the reverse of kinds 4
            // and 5; any kind other than 2 or 4 inserts a gratitude.
            2 -> database(second).affirmationDao().updateAffirmation(first as Affirmation)
            4 -> database(first).circleDao().insertCircle(second as Circle)
            else -> database(first).gratitudeDao().insert(second as Gratitude)
        }
    }
}
