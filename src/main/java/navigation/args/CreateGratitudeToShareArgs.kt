/*
 * Navigation directions from the create-gratitude screen to the share-content screen. Each time
 * arguments is read, it builds a fresh Bundle with the gratitude text under the key "gratitude".
 * Two instances are equal when they are of the exact same class and their gratitude values match.
 */
package navigation.args

import android.os.Bundle
import androidx.navigation.NavDirections
import com.daltania.gratitudeplus.R

class CreateGratitudeToShareArgs(val gratitude: String?) : NavDirections {
    override val actionId: Int get() {
        return R.id.action_createGratitudeFragment_to_shareContentFragment
    }

    override val arguments: Bundle get() {
        val result = Bundle()
        // gratitude is nullable, so the bundle may hold null under this key.
        result.putString("gratitude", this.gratitude)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The check compares exact classes, so a subclass instance never counts as equal.
        if (other == null || this::class.java != other::class.java) return false

        other as CreateGratitudeToShareArgs

        if (gratitude != other.gratitude) return false

        return true
    }

    override fun hashCode(): Int {
        // A null gratitude hashes to 0 through Kotlin's nullable hashCode.
        return gratitude.hashCode()
    }

    override fun toString(): String {
        return "ActionCreateGratitudeFragmentToShareContentFragment(gratitude=$gratitude)"
    }
}
