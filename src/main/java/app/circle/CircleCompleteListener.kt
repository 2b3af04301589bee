package app.circle

import affirmations.CallbackAdapter
import app.binding.ComposeBindingBase
import app.gratitude.loaders.DatabaseTask
import com.daltania.gratitudeplus.models.Circle
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import reactive.android.MainScheduler
import reactive.observers.CompleteListenerWrapper
import reactive.operators.SingleWrapper
import reactive.schedulers.AppSchedulers

/**
 * The joined circle is recorded under the user: it is stored in Room as a created circle is
 * (DatabaseTask kind 4, on the io scheduler), then JoinClickHandler [kind] (0, the success dialog)
 * follows on the main thread.
 */
internal class CircleCompleteListener(
    private val controller: CircleJoinController,
    private val binding: ComposeBindingBase,
    private val kind: Int,
    private val circle: Circle?
) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        // A failed write is JoinFailureListener's.
        if (task.isSuccessful) SingleWrapper(DatabaseTask(4, controller, circle))
            .subscribeOn(AppSchedulers.io)
            .observeOn(MainScheduler.instance())
            .subscribe(CompleteListenerWrapper(CallbackAdapter(8, JoinClickHandler(controller, binding, kind))))
    }
}
