/*
 * Packs one affirmation string into a navigation action: the action id picks the destination, and
 * each read of arguments builds a fresh Bundle holding the text under the key "affirmation".
 */
package app.directions.affirmations

import android.os.Bundle
import androidx.navigation.NavDirections
import com.daltania.gratitudeplus.R

class ActionAffirmationsToEditAffirmation(
  public val affirmation: String
) : NavDirections {
  public override val actionId: Int get() = R.id.action_affirmationsFragment_to_editAffirmationFragment

  public override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("affirmation", this.affirmation)
    return result
  }

  /**
   * Equality and hash use only affirmation, so two actions carrying the same text compare equal.
   */
  public override fun hashCode(): Int = affirmation.hashCode()

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionAffirmationsToEditAffirmation) return false

    if (affirmation != other.affirmation) return false
    return true
  }

  public override fun toString(): String =
      "ActionAffirmationsFragmentToEditAffirmationFragment(affirmation=$affirmation)"
}
