/*
 * A MutableLiveData that delivers each set value to an observer at most once. setValue raises
 * valueSet, and the wrapped observer forwards a value only when it can atomically flip that flag
 * back to false. With several observers, the first to receive a change consumes it, which is why
 * observe logs a debug message when others are already active.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import logging.Logger
import app.ui.handlers.FunctionObserver
import java.util.concurrent.atomic.AtomicBoolean

class SingleEventLiveData : MutableLiveData<Any?>() {
    /** Set on every setValue. */
    val valueSet = AtomicBoolean(false)

    override fun observe(
        owner: LifecycleOwner,
        observer: Observer<in Any?>
    ) {
        if (hasActiveObservers()) {
            val multipleObserversRegistered =
                "Multiple observers registered but only one" +
                " will be notified of changes"
            Logger.debug(multipleObserversRegistered)
        }
        // Deliver each setValue to an observer only once
        val forwarder: (Any?) -> Unit = { value ->
            if (this.valueSet.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
        val wrapper = FunctionObserver(3, forwarder)
        super.observe(owner, wrapper)
    }

    override fun setValue(value: Any?) {
        valueSet.set(true)
        super.setValue(value)
    }
}
