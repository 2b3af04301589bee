/*
 * Navigation action carrying a note as a JSON string.
 */
package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.daltania.gratitudeplus.R

/** Notes inbox to a note's details, the note as JSON. */
data class JsonPayload(val note: String) : NavDirections {
    override val actionId = R.id.action_notesFragment_to_noteDetailsFragment

    /**
     * Builds a new Bundle on every read; the destination reads the string under "note".
     */
    override val arguments: Bundle
        get() = Bundle().apply { putString("note", note) }
}
