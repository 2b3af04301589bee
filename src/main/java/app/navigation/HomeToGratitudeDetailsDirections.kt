/*
 * Describes the navigation action from the home screen to the gratitude details screen, packing
 * its single gratitude string into a new arguments Bundle under the key "gratitude".
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.daltania.gratitudeplus.R

class HomeToGratitudeDetailsDirections(
  public val gratitude: String
) : NavDirections {
  public override val actionId: Int get() = R.id.action_homeFragment_to_gratitudeDetailsFragment

  public override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("gratitude", this.gratitude)
    return result
  }

  /**
   * Equality and hashing both depend on the gratitude string alone, so directions with the same
   * text compare equal and hash alike.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HomeToGratitudeDetailsDirections) return false
    if (gratitude != other.gratitude) return false
    return true
  }

  public override fun hashCode(): Int {
    return gratitude.hashCode()
  }

  public override fun toString(): String {
    return "ActionHomeFragmentToGratitudeDetailsFragment(gratitude=$gratitude)"
  }
}
