/*
 * Describes the navigation action from the home screen to the share screen, passing an optional
 * affirmation and an optional gratitude, while the "quote" argument is always written as null.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.daltania.gratitudeplus.R

class HomeToShareContentDirections(
  public val affirmation: String?,
  public val gratitude: String?
) : NavDirections {
  public override val actionId: Int get() = R.id.action_homeFragment_to_shareContentFragment

  public override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("affirmation", this.affirmation)
    // Writes the key with a null value; this action never sets a quote.
    result.putString("quote", null)
    result.putString("gratitude", this.gratitude)
    return result
  }

  /**
   * Compares only affirmation and gratitude, since quote is null in every instance.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HomeToShareContentDirections) return false
    if (affirmation != other.affirmation) return false
    if (gratitude != other.gratitude) return false
    return true
  }

  public override fun hashCode(): Int {
    // Folds the three arguments in order with factor 31; for example, an affirmation hash of 5 and
    // a null gratitude give (31*5)*31+0 = 4805.
    var result = affirmation?.hashCode() ?: 0
    // the quote argument is always null and contributes 0
    result = 31 * result
    result = 31 * result + (gratitude?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String {
    return "ActionHomeFragmentToShareContentFragment(affirmation=$affirmation, quote=null, gratitude=$gratitude)"
  }
}
