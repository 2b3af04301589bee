/*
 * Describes the navigation action from the home screen to the gratitude editing screen, carrying
 * one gratitude string that the target reads from the arguments Bundle under the key "gratitude".
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.daltania.gratitudeplus.R

class HomeToEditGratitudeDirections(
  public val gratitude: String
) : NavDirections {
  public override val actionId: Int get() = R.id.action_homeFragment_to_editGratitudeFragment

  /**
   * Builds a fresh Bundle on every access.
   */
  public override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("gratitude", this.gratitude)
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HomeToEditGratitudeDirections) return false
    if (gratitude != other.gratitude) return false
    return true
  }

  /**
   * Two instances are equal only when their gratitude strings match, so the hash uses that string
   * alone to stay consistent with equals.
   */
  public override fun hashCode(): Int {
    return gratitude.hashCode()
  }

  public override fun toString(): String {
    return "ActionHomeFragmentToEditGratitudeFragment(gratitude=$gratitude)"
  }
}
