/*
 * Hides the soft keyboard when run: it asks InputMethodManager to hide input for the window of the
 * activity's content view. DialogDismissListener posts it through a Handler.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class KeyboardHider(private val helper: DialogHelper, private val kind: Int) : Runnable {
    override fun run() {
        // Both kinds hide the keyboard the same way
        val activity = helper.activity
        val contentView = activity.findViewById<View>(android.R.id.content)
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(contentView.windowToken, 0)
    }
}
