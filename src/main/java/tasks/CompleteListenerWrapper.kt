/*
 * Passes task.result to the adapter once the task completes; for a failed task, reading result
 * throws RuntimeExecutionException.
 */
package tasks

import affirmations.CallbackAdapter
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** Hands a finished task's result to the adapter. */
class CompleteListenerWrapper(private val adapter: CallbackAdapter) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        adapter.accept(task.result)
    }
}
