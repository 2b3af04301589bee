/*
 * Recolours the send text whenever it is given the note's current text.
 */
package app.gratitude.loaders

import android.widget.TextView

/** Tints the note bar's send text: activeColor once the note has text, inactiveColor while it is empty. */
class TextColorUpdater(val sendText: TextView, val activeColor: Int, val inactiveColor: Int) : (Any?) -> Unit {
    override fun invoke(text: Any?) {
        // Null and empty both count as empty: null or "" gives inactiveColor, and "a" gives
        // activeColor. A value that is not a CharSequence throws ClassCastException.
        sendText.setTextColor(if ((text as CharSequence?).isNullOrEmpty()) inactiveColor else activeColor)
    }
}
