/*
 * Uses withContext to switch to Dispatchers.IO and runs a CirclesCollector there as the block, so
 * its sink also collects on IO. The call suspends until collection ends.
 */
package app.gratitude.loaders

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [CirclesCollector] on the IO dispatcher.
 */
class CollectCirclesCoroutine(
    val viewModel: LoginPresenter,
    val circles: List<Any?>,
    val userId: String,
    val refresh: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(
            Dispatchers.IO,
            CirclesCollector(
                viewModel,
                circles,
                userId,
                refresh
            )
        )
    }
}
