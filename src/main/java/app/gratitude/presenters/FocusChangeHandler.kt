/*
 * Scrolls a gratitude entry row fully into view when it gains focus.
 */
package app.gratitude.presenters

import android.graphics.Rect
import android.view.View
import app.gratitude.loaders.FragmentBase

/** A focused entry row (kind 0 create, 1 edit) is scrolled into view. */
class FocusChangeHandler(private val presenter: FragmentBase, private val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // The rectangle is in the view's own coordinates and covers the whole view, so scrolling
        // parents bring all of it on screen. Losing focus does nothing.
        if (hasFocus) view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height))
    }
}
