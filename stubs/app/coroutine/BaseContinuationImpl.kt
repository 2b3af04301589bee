// Stands in for the Kotlin stdlib internals kotlin.coroutines.jvm.internal.BaseContinuationImpl,
// CompletedContinuation and RestrictedSuspendLambda, the bases of app/coroutine/*.kt; only the members
// that code uses.
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Unlike the stdlib base, declares no invokeSuspend and implements no resumeWith loop.
 */
abstract class BaseContinuationImpl(val completion: Continuation<Any?>?) : Continuation<Any?> {
    protected open fun releaseIntercepted() {}
}

object CompletedContinuation : Continuation<Any?> {
    override val context: CoroutineContext
        get() = throw IllegalStateException("This continuation is already complete")

    override fun resumeWith(result: Result<Any?>) {
        throw IllegalStateException("This continuation is already complete")
    }
}

abstract class ContinuationLambdaBase(completion: Continuation<Any?>?) : BaseContinuationImpl(completion)
