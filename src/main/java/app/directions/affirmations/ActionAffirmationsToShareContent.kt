/*
 * Carries an optional quote into a navigation action; each read of arguments builds a new Bundle
 * with the quote under "quote", where it may be null.
 */
package app.directions.affirmations

import android.os.Bundle
import androidx.navigation.NavDirections
import com.daltania.gratitudeplus.R

class ActionAffirmationsToShareContent(
  public val quote: String?
) : NavDirections {
  public override val actionId: Int get() = R.id.action_affirmationsFragment_to_shareContentFragment

  public override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("quote", this.quote)
    return result
  }

  /**
   * A null quote hashes to 0, in line with equals, which treats two null quotes as equal.
   */
  public override fun hashCode(): Int = quote?.hashCode() ?: 0

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionAffirmationsToShareContent) return false

    if (quote != other.quote) return false
    return true
  }

  public override fun toString(): String =
      "ActionAffirmationsFragmentToShareContentFragment(quote=$quote)"
}
