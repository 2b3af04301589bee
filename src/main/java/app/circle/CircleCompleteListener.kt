/*
 * Completion callback for the membership write of a circle join. Only a successful task leads
 * anywhere: the Room insert runs first, and only its result reaches the handler, through
 * SuccessObserver and CallbackAdapter kind 8.
 */
package app.circle

import affirmations.CallbackAdapter
import app.binding.FragmentCircleJoinBinding
import app.gratitude.loaders.DatabaseTask
import com.daltania.gratitudeplus.models.Circle
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import observers.SuccessObserver
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The joined circle is recorded under the user: it is stored in Room as a created circle is
 * (DatabaseTask kind 4, on the io scheduler), then JoinClickHandler [kind] (0, the success dialog)
 * follows on the main thread.
 */
internal class CircleCompleteListener(
    private val controller: CircleJoinController,
    private val binding: FragmentCircleJoinBinding,
    private val kind: Int,
    private val circle: Circle?
) : OnCompleteListener<Void> {
    /**
     * The handler is reached only after the insert, so the success dialog appears once the circle
     * is stored locally.
     */
    override fun onComplete(task: Task<Void>) {
        // A failed write is JoinFailureListener's.
        if (task.isSuccessful) Single.fromCallable(DatabaseTask(4, controller, circle))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SuccessObserver(CallbackAdapter(8, JoinClickHandler(controller, binding, kind))))
    }
}
