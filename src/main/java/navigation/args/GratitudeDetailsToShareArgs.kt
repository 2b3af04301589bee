/*
 * Navigation directions from the gratitude-details screen to the share-content screen. The bundle
 * uses the same "gratitude" key as the create-gratitude action, so the destination reads the value
 * the same way from either path. Here gratitude is non-null, and equality compares it only between
 * instances of exactly this class.
 */
package navigation.args

import android.os.Bundle
import androidx.navigation.NavDirections
import com.daltania.gratitudeplus.R

class GratitudeDetailsToShareArgs(val gratitude: String) : NavDirections {
    override val actionId: Int get() {
        return R.id.action_gratitudeDetailsFragment_to_shareContentFragment
    }

    override val arguments: Bundle get() {
        val result = Bundle()
        // A new Bundle is built each time this property is read.
        result.putString("gratitude", this.gratitude)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class.java != other::class.java) return false

        other as GratitudeDetailsToShareArgs

        if (gratitude != other.gratitude) return false

        return true
    }

    override fun hashCode(): Int {
        // Consistent with equals, since both depend only on gratitude.
        return gratitude.hashCode()
    }

    override fun toString(): String {
        return "ActionGratitudeDetailsFragmentToShareContentFragment(gratitude=$gratitude)"
    }
}
