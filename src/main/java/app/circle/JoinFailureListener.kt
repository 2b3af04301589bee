/*
 * Ends the loading state on the join screen when a Firebase task fails, showing the subtitle again
 * instead of the progress bar.
 */
package app.circle

import app.binding.FragmentCircleJoinBinding
import com.google.android.gms.tasks.OnFailureListener

internal class JoinFailureListener(
    private val owner: CircleJoinController,
    private val binding: FragmentCircleJoinBinding,
    private val kind: Int
) : OnFailureListener {
    override fun onFailure(it: Exception) {
        CircleJoinController.setLoading(
            binding,
            false
        )
    }
}
