/*
 * Each event reaches only observers subscribed at that moment, since PublishSubject replays
 * nothing; after onComplete, further onNext calls are dropped.
 */
package subjects

import events.ActivityResultEvent
import io.reactivex.rxjava3.subjects.PublishSubject

/** Activity results that MainActivity passes on to its subscribers. */
class ActivityResultSubject {
    private val subject = PublishSubject.create<ActivityResultEvent>()

    fun onNext(event: ActivityResultEvent) = subject.onNext(event)

    fun onComplete() = subject.onComplete()
}
