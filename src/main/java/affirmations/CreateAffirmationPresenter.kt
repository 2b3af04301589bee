/*
 * Holds the create-affirmation screen's state and the Rx chains that read and write its local
 * database. saveAffirmation inserts affirmation on the io scheduler, and a kind-1 callback syncs
 * premium users' remote list while still on that thread. After that the screen navigates up on the
 * main thread. loadCurrentAffirmation builds the read chain without subscribing to it, so each
 * caller picks its own observer.
 */
package affirmations

import app.base.BaseActivity
import app.gratitude.loaders.FragmentBase
import app.gratitude.loaders.ListenerAdapter
import app.gratitude.loaders.ResultMapper
import app.navigation.FragmentHost
import app.ui.ReminderUtils
import app.ui.DialogHelper
import app.ui.UserSession
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.models.Affirmation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import timber.log.Timber
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.functions.Functions
import observers.SuccessObserver
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.SingleSource

class CreateAffirmationPresenter(activity: BaseActivity, fragment: FragmentHost):FragmentBase(activity, fragment) {

    lateinit var userSession: UserSession
    lateinit var dialogUtils: DialogHelper
    lateinit var reminderUtils: ReminderUtils

    /**
     * Must be set before saveAffirmation runs, because the insert reads it inside the callable.
     */
    lateinit var affirmation : Affirmation

    fun loadCurrentAffirmation(): Single<*> {
        // CallbackAdapter kind 1 needs ResultMapper(7) to return a Single, and the flatMap then
        // continues with it.
        return Single.fromCallable<Any>(AffirmationDbTask(this, 0))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(CallbackAdapter(1, ResultMapper(7)) as Function<Any, SingleSource<Any>>)
    }

    fun saveAffirmation() {
        Timber.d("insertAffirmation()")
        // doOnSuccess comes before subscribeOn and observeOn, so the kind-1 callback runs on the
        // io thread right after the insert, before the kind-2 navigation on the main thread.
        Single.fromCallable<Any>(AffirmationDbTask(this, 1))
            .doOnSuccess(ListenerAdapter(AffirmationCallback(this, 1), 26))
            .doOnError(Functions.emptyConsumer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SuccessObserver(ListenerAdapter(AffirmationCallback(this, 2), 27)))
    }

    fun showReminderDialog() {
        dialogUtils.showCommonDialog(getStringResource(R.string.daily_reminder),
            getStringResource(R.string.daily_reminder_msg),
            getStringResource(R.string.no),getStringResource(R.string.reminders_setTime))
            .subscribe(CallbackAdapter(2, AffirmationCallback(this, 4)))
    }

    /** Reads the stored affirmations off the main thread; the write follows the count check. */
    fun save(): Task<Any?> = Tasks.call(Dispatchers.IO.asExecutor(), AffirmationDbTask(this, 0))
}
