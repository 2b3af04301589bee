/*
 * Runs a database step for a circle once a Firebase task completes, ignoring the task's own
 * outcome. It logs the circle as JSON and wraps DatabaseTask(4, owner, circle) in a Single. That
 * Single works on the IO scheduler and delivers on the Android main thread. Its success value goes
 * through CallbackAdapter(15) to a CircleAction built from the same owner, circle and retry flag.
 */
package app.circle

import affirmations.CallbackAdapter
import app.gratitude.loaders.CircleAction
import app.gratitude.loaders.DatabaseTask
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.daltania.gratitudeplus.models.Circle
import com.google.gson.Gson
import logging.Logger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import observers.SuccessObserver
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

internal class CircleInsertListener(
    private val owner: CircleNamePresenter,
    private val circle: Circle,
    private val retry: Boolean
) : OnCompleteListener<Void> {
    override fun onComplete(it: Task<Void>) {
        val owner = owner
        val gson = Gson()
        val circle = circle
        Logger.log("Inserting circle: " + gson.toJson(circle))
        // The Single is cold: the database work starts only when it is subscribed below, and each
        // subscription would run it again.
        val complete =
            Single.fromCallable(DatabaseTask(4, owner, circle))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        val action = CircleAction(owner, circle, retry)
        complete.subscribe(SuccessObserver(CallbackAdapter(15, action)))
    }
}
