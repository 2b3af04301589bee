// Stands in for the kotlinx-coroutines / kotlinx-coroutines-rx3 / RxJava 3 internals behind
// Flow.asObservable, as the library part of app/gratitude/loaders/CompositeTask.kt (subscribeTo) spells
// it out: ObservableCreate's emitter (an AtomicReference to its Disposable), the coroutine context
// folding of newCoroutineContext, the StandaloneCoroutine it launches, the collect block and
// the RxCancellable around the coroutine. Nothing is collected.
package rxcoroutines

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Cancellable
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow

abstract class CreateEmitter : AtomicReference<Disposable?>()

object CoroutineContexts {
    @JvmStatic
    fun foldCopies(parent: CoroutineContext, context: CoroutineContext, isNew: Boolean): CoroutineContext = parent + context
}

class StandaloneCoroutine(val context: CoroutineContext, val initParentJob: Boolean, val active: Boolean) {
    /**
     * Does nothing, so the block never runs; a real coroutine start would run it.
     */
    fun start(start: Int, receiver: StandaloneCoroutine, block: Any?) {}
}

class FlowCollectBlock(val flow: Flow<*>, val emitter: CreateEmitter, val completion: Any?)

class RxCancellable(val job: StandaloneCoroutine) : Cancellable {
    /**
     * Does nothing here, while kotlinx-coroutines-rx3's RxCancellable cancels its job.
     */
    override fun cancel() {}
}
