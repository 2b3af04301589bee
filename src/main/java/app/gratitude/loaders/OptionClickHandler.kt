/*
 * Passes whether the tapped option's text is already selected, so each tap flips that option's
 * state.
 */
package app.gratitude.loaders

import android.widget.TextView

class OptionClickHandler(
  private val fragment: GettingStartedPageTwoFragment,
  private val optionText: TextView
) : (Void?) -> Unit {

  override fun invoke(clicked: Void?) {
    fragment.updateOptionBackground(optionText, fragment.selectedOptions.contains(optionText.text.toString()))
  }
}
