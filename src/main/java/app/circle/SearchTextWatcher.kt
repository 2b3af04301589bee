/*
 * Text callback for the circle-name screen: kind 0 shows the continue button only while the text
 * is non-empty, and other kinds clear the name field.
 */
package app.circle

import android.view.View
import app.binding.CircleNameBindingBase

internal class SearchTextWatcher(
    private val binding: CircleNameBindingBase,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // p1 must be a CharSequence or the cast throws; an empty string hides the button.
                binding.continueButton.visibility =
                    if ((p1 as CharSequence).length > 0) View.VISIBLE else View.GONE
            }

            else -> binding.circleNameText.setText("")
        }
    }
}
