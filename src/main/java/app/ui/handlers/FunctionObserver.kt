/*
 * Adapts a function to a LiveData Observer: each change is passed to callback, and equality and
 * hash go through callback, so two adapters wrapping equal functions count as the same observer.
 */
package app.ui.handlers

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<C : Function1<Any?, Any?>>(public val kind: Int, public val callback: C) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && callback == other.functionDelegate

    override fun getFunctionDelegate(): Function<*> = callback

    override fun hashCode(): Int = callback.hashCode()

    public override fun onChanged(value: Any?) {
        callback.invoke(value)
    }
}
