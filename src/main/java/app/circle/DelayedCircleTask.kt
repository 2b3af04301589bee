/*
 * Runnable whose constructor fixes its mode. The query form keeps a holder of a Firebase query,
 * the fresh flag and the presenter, and when run attaches a single-value GratitudeListener to
 * whatever query the holder holds at that moment. The other form only stores its processor, id and
 * reschedule flag.
 */
package app.circle

import androidx.work.impl.Processor
import androidx.work.impl.model.WorkGenerationalId
import app.gratitude.loaders.GratitudeListener
import com.google.firebase.database.Query
import kotlin.jvm.internal.Ref

class DelayedCircleTask : Runnable {
    // 0: runs the circle gratitudes query; 1 (WorkManager's processor step, private to it) does nothing
    private val mode: Int
    private var objectRef: Ref.ObjectRef<Query>? = null
    private var isFresh = false
    private var presenter: CirclePresenter? = null
    private var processor: Processor? = null
    private var workSpecId: WorkGenerationalId? = null
    private var needsReschedule = false

    constructor(objectRef: Ref.ObjectRef<Query>, isFresh: Boolean, presenter: CirclePresenter) {
        this.mode = 0
        this.objectRef = objectRef
        this.isFresh = isFresh
        this.presenter = presenter
    }

    constructor(processor: Processor, workSpecId: WorkGenerationalId, needsReschedule: Boolean) {
        this.mode = 1
        this.processor = processor
        this.workSpecId = workSpecId
        this.needsReschedule = needsReschedule
    }

    override fun run() {
        if (mode == 0) objectRef!!.element.addListenerForSingleValueEvent(GratitudeListener(isFresh, presenter!!, 1))
    }
}
