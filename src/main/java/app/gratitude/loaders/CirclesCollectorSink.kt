/*
 * Flow collector for the circles of a signed-in user: each emitted list is written to Room in the
 * collector's own context before control moves to the main thread.
 */
package app.gratitude.loaders

import app.storage.AppDatabaseProvider
import com.daltania.gratitudeplus.models.Circle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Stores the circles read after a log-in in Room, then hands on to CircleAction kind 0 on the main
 * thread (gratitude history for premium accounts, then home).
 */
class CirclesCollectorSink(
    val viewModel: LoginPresenter,
    val userId: String,
    val hasPremium: Boolean
) : FlowCollector<List<Circle>> {

    override suspend fun emit(value: List<Circle>) {
        // The database is looked up from the fragment's context on every emit; a null result
        // throws here, before any circle is written.
        val circleDao = AppDatabaseProvider.getDatabase(viewModel.fragment.context)!!.circleDao()
        value.forEach { circleDao.insertCircle(it) }
        withContext(Dispatchers.Main) {
            CircleAction(viewModel, userId, hasPremium, 0).invoke(null)
        }
    }
}
