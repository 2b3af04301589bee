package app.circle

import app.binding.ComposeBindingBase
import com.daltania.gratitudeplus.models.Circle
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** The joined circle is recorded under the user: JoinClickHandler [kind] (0, the success dialog) follows. */
internal class CircleCompleteListener(
    private val controller: CircleJoinController,
    private val binding: ComposeBindingBase,
    private val kind: Int,
    private val circle: Circle?
) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        // A failed write is JoinFailureListener's.
        if (task.isSuccessful) JoinClickHandler(controller, binding, kind).invoke(circle)
    }
}
