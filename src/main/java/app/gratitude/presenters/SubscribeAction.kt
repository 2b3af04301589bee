/*
 * Lets one target callback subscribe to both an RxJava 1 stream, through Action1.call, and an
 * RxJava 3 stream, through Consumer.accept. Each value is forwarded unchanged. The same kind means
 * different things in the two methods. Kind 0 reaches ActionCallback only through accept; through
 * call it falls to ExploreClickAction.
 */
package app.gratitude.presenters

import affirmations.CallbackAction
import app.adapters.ExploreClickAction
import app.adapters.SelectionCallback
import app.notes.NoteActionHandler
import app.sheets.ActionCallback
import rx.functions.Action1
import io.reactivex.rxjava3.functions.Consumer

/**
 * One object serves RxJava 1 and RxJava 3 subscribers. kind decides which type target is cast to,
 * so a kind paired with the wrong target throws ClassCastException when called.
 */
class SubscribeAction(val target: Any, val kind: Int) : Action1<Any?>, Consumer<Any?> {

    /** 6 and 7 notes, 21 circle selection, 23 heart clicks, 22, 24, 25 and others feed rows. */
    override fun call(value: Any?) {
        when (kind) {
            // Kinds 6 and 7 share one cast and one handler.
            6, 7 -> (target as NoteActionHandler).invoke(value)
            21 -> (target as SelectionCallback).invoke(value)
            23 -> (target as CallbackAction).invoke(value)
            else -> (target as ExploreClickAction).invoke(value)
        }
    }

    /** Kind 0 runs ActionCallback (the saved gratitude's side effects); 1 and others GratitudeCallback. */
    override fun accept(value: Any?) {
        when (kind) {
            0 -> (target as ActionCallback).invoke(value)
            else -> (target as GratitudeCallback).invoke(value)
        }
    }
}
