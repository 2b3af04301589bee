// Stands in for kotlinx.coroutines internals (Job, Job.Key, JobSupport and its parent handle,
// ChildHandle), reached only by metadata/types/DispatchFunction.kt.
package jobs

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

interface Task

class JobKey private constructor() {
    companion object {
        @JvmField
        val INSTANCE = JobKey()
    }
}

open class TaskNode : Task {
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
    val parent: Task?
}
