/*
 * Builds a cold flow whose producer, CircleLoader, emits into it on the IO dispatcher. The flow is
 * collected into a CirclesCollectorSink in the calling context.
 */
package app.gratitude.loaders

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Loads the given circles on the IO dispatcher and passes the results to [CirclesCollectorSink].
 */
class CirclesCollector(
    val viewModel: LoginPresenter,
    val circles: List<Any?>,
    val userId: String,
    val refresh: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // circles is cast to List<String>. flowOn moves only the upstream loader to IO.
        val upstream = flow { CircleLoader(circles as List<String>).loadInto(this) }.flowOn(Dispatchers.IO)
        upstream.collect(
            CirclesCollectorSink(
                viewModel,
                userId,
                refresh
            )
        )
    }
}
