/*
 * Completion listener that, after an earlier write finishes, pushes the given JSON as a new entry
 * under the session user's circles list and hands circle and privacy flag to CircleInsertListener.
 */
package app.circle

import app.data.DatabaseRefs
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.daltania.gratitudeplus.models.Circle

class CircleGratitudeUploader(
    private val session: CircleNamePresenter,
    private val json: String?,
    private val isPrivate: Boolean,
    private val circle: Circle,
) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        DatabaseRefs.users.child(session.session.userId()).child("circles").push().setValue(json).addOnCompleteListener(CircleInsertListener(session, circle, isPrivate))
    }
}
