/*
 * Navigation action whose only argument is the note's JSON string.
 */
package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.daltania.gratitudeplus.R

/** A note's details to sharing it as an image, the note as JSON. */
data class ShareContent(val note: String) : NavDirections {
    override val actionId = R.id.action_noteDetailsFragment_to_shareContentFragment

    /**
     * Rebuilt on every read; the destination must read the key "note".
     */
    override val arguments: Bundle
        get() = Bundle().apply { putString("note", note) }
}
