/*
 * Runs the two asynchronous steps of joining a circle, with kind choosing the step. Kind 0
 * receives the user's current circles and rejects a circle whose id is already there. Otherwise it
 * pushes a new member record under the circle snapshot's members node. When that write succeeds, a
 * kind-1 handler runs and pushes the snapshot's key under the user's circles node, reporting
 * completion to CircleCompleteListener. A failure at either step goes to JoinFailureListener, with
 * 0 for the member write and 1 for the user write.
 */
package app.circle

import affirmations.CallbackAdapter
import app.binding.FragmentCircleJoinBinding
import app.data.DatabaseRefs
import com.google.firebase.database.DataSnapshot
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.models.Circle
import com.daltania.gratitudeplus.models.User
import kotlin.reflect.full.memberProperties

internal class JoinCircleHandler(
    private val kind: Int,
    private val snapshot: DataSnapshot,
    private val controller: CircleJoinController,
    private val binding: FragmentCircleJoinBinding,
    private val circle: Circle?
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when {
            // Checked first, so only kind 0 casts p1. If the snapshot has no key, the kind-1 step
            // does nothing.
            kind != 0 -> snapshot.key?.let {
                val dataReference = DatabaseRefs.users
                val userSession = controller.userSession
                dataReference.child(userSession.userId()).child("circles")
                    .push().setValue(it)
                    .addOnCompleteListener(
                        CircleCompleteListener(
                            controller,
                            binding,
                            0,
                            circle
                        )
                    )
                    .addOnFailureListener(JoinFailureListener(controller, binding, 1))
            }

            (p1 as List<*>).any { (it as Circle).id == circle?.id } -> controller.showError(
                binding,
                R.string.join_circle_already_joined_title,
                R.string.join_circle_already_joined_msg
            )

            // If circle is null and no listed circle has a null id, no branch matches and nothing
            // is written.
            circle != null -> {
                // push() makes a new unique child, so joining twice would add a second member
                // entry rather than overwrite.
                val dataReference = snapshot.child("members").ref.push()
                val userSession = controller.userSession
                val currentUser = userSession.preferences.loadUser()
                val user = User()
                user.id = currentUser.userId
                user.name = currentUser.name
                user.pushToken = "hello_push"
                // only fields with a non-empty value are written
                val fields = User::class.memberProperties
                    .map { it.name to it.get(user) }
                    .filter {
                        // For example, a user with name "" keeps its id and pushToken entries but
                        // gets no name key in the written map.
                        val value = it.second
                        value != null && value != ""
                    }
                    .toMap()
                dataReference
                    .setValue(fields)
                    .addOnSuccessListener(
                        CallbackAdapter(
                            14,
                            JoinCircleHandler(
                                snapshot,
                                controller,
                                binding,
                                circle
                            )
                        )
                    )
                    .addOnFailureListener(JoinFailureListener(controller, binding, 0))
            }
        }
    }

    companion object {
        /**
         * The two overloads differ only in parameter order. Passing the circle first gives kind 0,
         * the membership check; passing the snapshot first gives kind 1, the user-side write.
         */
        operator fun invoke(circle: Circle?, controller: CircleJoinController, binding: FragmentCircleJoinBinding, snapshot: DataSnapshot) = JoinCircleHandler(0, snapshot, controller, binding, circle)
        operator fun invoke(snapshot: DataSnapshot, controller: CircleJoinController, binding: FragmentCircleJoinBinding, circle: Circle?) = JoinCircleHandler(1, snapshot, controller, binding, circle)
    }
}
