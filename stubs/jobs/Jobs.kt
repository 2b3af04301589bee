// Stands in for kotlinx.coroutines internals (JobSupport and its parent handle, ChildHandle), reached
// only by metadata/types/DispatchFunction.kt.
package jobs

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.Job

open class TaskNode {
    @Volatile
    @JvmField
    var handle: Any? = null

    companion object {
        @JvmField
        val parentHandle: AtomicReferenceFieldUpdater<TaskNode, Any> =
            AtomicReferenceFieldUpdater.newUpdater(TaskNode::class.java, Any::class.java, "handle")
    }
}

interface ParentLink {
    val parent: Job?
}
