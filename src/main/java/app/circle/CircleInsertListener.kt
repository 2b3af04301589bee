package app.circle

import affirmations.CallbackAdapter
import app.gratitude.loaders.CircleAction
import app.gratitude.loaders.DatabaseTask
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.daltania.gratitudeplus.models.Circle
import json.JsonSerializer
import logging.Logger2
import reactive.android.MainScheduler
import reactive.observers.CompleteListenerWrapper
import reactive.operators.SingleWrapper
import reactive.schedulers.AppSchedulers

internal class CircleInsertListener(
    private val owner: CircleNamePresenter,
    private val circle: Circle,
    private val retry: Boolean
) : OnCompleteListener<Void> {
    /**
     * This runs whether or not the task succeeded, and the task's result is never read.
     */
    override fun onComplete(it: Task<Void>) {
        val owner = owner
        val jsonSerializer = JsonSerializer()
        val circle = circle
        Logger2.log("Inserting circle: " + jsonSerializer.serialize(circle))
        // DatabaseTask kind 4 runs on the io scheduler. Its result arrives on the main thread,
        // where CircleAction runs with the retry flag.
        val complete =
            SingleWrapper(DatabaseTask(4, owner, circle))
                .subscribeOn(AppSchedulers.io)
                .observeOn(MainScheduler.instance())
        val action = CircleAction(owner, circle, retry)
        complete.subscribe(CompleteListenerWrapper(CallbackAdapter(15, action)))
    }
}
