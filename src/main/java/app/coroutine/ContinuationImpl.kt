/*
 * Gives coroutine continuations a context and cached interception: intercepted() asks the
 * context's interceptor once and stores the result, and releaseIntercepted() hands that result
 * back before storing CompletedContinuation.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.Transient

/**
 * Continuation that caches its intercepted continuation and hands it back to the
 * context's [ContinuationInterceptor] when it is released.
 */
internal abstract class ContinuationImpl(completion: Continuation<Any?>?, private val _context: CoroutineContext?) :
    BaseContinuationImpl(completion) {
    /**
     * The context comes from the completion, so a null completion leaves it null.
     */
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    /**
     * Reading this throws if the stored context is null.
     */
    override val context: CoroutineContext
        get() = _context!!

    @Transient
    private var intercepted: Continuation<Any?>? = null

    /**
     * When no interceptor is present, this continuation itself is cached.
     */
    fun intercepted(): Continuation<Any?> =
        intercepted
            ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this)
                .also { intercepted = it }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        // Skips the interceptor when nothing was intercepted or the interceptor returned this
        // continuation unchanged.
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        this.intercepted = CompletedContinuation
    }
}
