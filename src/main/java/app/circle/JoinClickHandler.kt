/*
 * Click and result callback for the join screen, with kind choosing the step. Kind 0 is the
 * success step. After a signup flow it sets the IS_GRATITUDE_PUBLIC flag, then ends the loading
 * state and shows a success dialog. Closing that dialog runs CircleJoinNavLambda kind 1. Any other
 * kind reads the code field and starts a one-shot query for a circle whose circleCode matches, or
 * shows an error when the code has the wrong length.
 */
package app.circle

import affirmations.CallbackAdapter
import app.binding.FragmentCircleJoinBinding
import app.data.DatabaseRefs
import app.storage.JoinCircleListener
import app.ui.PromptMode
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.fragments.circle.CircleJoinFragment

internal class JoinClickHandler(
    private val owner: CircleJoinController,
    private val binding: FragmentCircleJoinBinding,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val fragment = owner.fragment
                // The cast throws if this handler is attached to any fragment other than
                // CircleJoinFragment.
                fragment as CircleJoinFragment
                if (fragment.isFromSignup) {
                    val preferences = owner.preferences
                    val mode = PromptMode.PROMPT
                    preferences.putFlag(
                        "IS_GRATITUDE_PUBLIC",
                        true
                    )
                }
                CircleJoinController.setLoading(binding, false)
                val dialogUtils = owner.dialogUtils
                dialogUtils.showSingleButtonDialog(
                    owner.getStringResource(R.string.join_circle_success_title),
                    owner.getStringResource(R.string.join_circle_success_msg),
                    R.drawable.ic_my_entries
                ).subscribe(CallbackAdapter(9, CircleJoinNavLambda(owner, 1)))
            }

            else -> {
                // Loading is turned on before validation; the invalid-code path turns it off again
                // through showError.
                CircleJoinController.setLoading(binding, true)
                val text =
                    binding.circleCodeText.text.toString()
                        .trim()
                // circle codes are exactly six characters long
                val code = if (text.length == 6) text else null
                if (code != null) {
                    // A single-value listener fires once with every circle whose circleCode equals
                    // the code, then detaches.
                    DatabaseRefs.circles.orderByChild("circleCode")
                        .equalTo(code)
                        .addListenerForSingleValueEvent(
                            JoinCircleListener(
                                owner,
                                binding,
                                code
                            )
                        )
                } else {
                    owner.showError(
                        binding,
                        R.string.error,
                        R.string.join_circle_error
                    )
                }
            }
        }
    }
}
