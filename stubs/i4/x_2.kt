// Stands in for an obfuscated kotlinx-coroutines / kotlinx-coroutines-rx3 internal named by the
// library part of app/gratitude/loaders/CompositeTask.kt (subscribeTo, the Flow-to-Observable bridge);
// here newCoroutineContext and the producer coroutine.
package i4

import kotlin.coroutines.CoroutineContext

object x_2 {
    @JvmStatic
    fun f(parent: CoroutineContext, context: CoroutineContext, isNew: Boolean): CoroutineContext = parent + context
}

class j0_2(val context: CoroutineContext, val initParentJob: Boolean, val active: Boolean) {
    fun P(start: Int, receiver: j0_2, block: Any?) {}
}
