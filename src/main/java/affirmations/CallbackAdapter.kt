/*
 * Wraps a plain function so it can be passed where RxJava 3, RxJava 1 or Play services tasks
 * expect a callback, and kind decides which concrete target type each entry point casts to. If the
 * kind and the target don't match, a ClassCastException is thrown at call time. accept and call
 * discard the target's return value.
 */
package affirmations

import app.circle.CircleEventHandler
import app.circle.CircleJoinNavLambda
import app.circle.CircleOptionHandler
import app.circle.JoinCircleHandler
import app.circle.JoinClickHandler
import app.circle.SearchTextWatcher
import app.circle.ShareInvitationHandler
import app.gratitude.loaders.CircleAction
import app.gratitude.loaders.ResultMapper
import app.gratitude.presenters.GratitudeCallback
import app.ui.handlers.ActionDispatcher
import com.google.android.gms.tasks.OnSuccessListener
import rx.functions.Action1
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

class CallbackAdapter(val kind: Int, val target: (Any?) -> Any?)
    : Consumer<Any?>, Function<Any, Any?>, Action1<Any?>,
    OnSuccessListener<Any?> {

    override fun accept(p0: Any?) {
        when (kind) {
            // Kind 3 with AffirmationCallback(owner, 5) is the path a reloaded list takes to that
            // callback's size check.
            0, 3 -> (target as AffirmationCallback).invoke(p0)
            4, 6 -> (target as AffirmationSaver).invoke(p0)
            8 -> (target as JoinClickHandler).invoke(p0)
            13 -> (target as JoinCircleHandler).invoke(p0)
            15 -> (target as CircleAction).invoke(p0)
            else -> (target as GratitudeCallback).invoke(p0)
        }
    }

    /**
     * Every kind expects a ResultMapper target. Kind 5 must produce a List and all others a
     * Single, or the cast fails.
     */
    override fun apply(p0: Any): Any? {
        return when (kind) {
            1 -> (target as ResultMapper).invoke(p0) as Single<*>
            5 -> (target as ResultMapper).invoke(p0) as List<*>
            else -> (target as ResultMapper).invoke(p0) as Single<*>
        }
    }

    /**
     * Action1 entry point: kind 2 carries the reminder dialog's choice to AffirmationCallback, and
     * kinds not listed go to GratitudeCallback.
     */
    override fun call(p0: Any?) {
        when (kind) {
            2 -> (target as AffirmationCallback).invoke(p0)
            9, 10 -> (target as CircleJoinNavLambda).invoke(p0)
            11 -> (target as JoinClickHandler).invoke(p0)
            12 -> (target as ActionDispatcher).invoke(p0)
            16, 17 -> (target as SearchTextWatcher).invoke(p0)
            18 -> (target as ActionDispatcher).invoke(p0)
            19 -> (target as CircleAction).invoke(p0)
            20, 21, 22 -> (target as CircleEventHandler).invoke(p0)
            23 -> (target as ActionDispatcher).invoke(p0)
            24 -> (target as CircleOptionHandler).invoke(p0)
            25, 26 -> (target as ShareInvitationHandler).invoke(p0)
            else -> (target as GratitudeCallback).invoke(p0)
        }
    }

    /**
     * Kind is ignored here, so every OnSuccessListener use must wrap a JoinCircleHandler.
     */
    override fun onSuccess(p0: Any?) {
        (target as JoinCircleHandler).invoke(p0)
    }
}
