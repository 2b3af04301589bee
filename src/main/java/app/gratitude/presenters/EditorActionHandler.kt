/*
 * Keyboard action listener for entry rows: when the IME "next" action is pressed, it appends one
 * more row through the create presenter (kind 0) or the edit presenter (any other kind). The kind
 * must match the presenter's class, or the cast throws.
 */
package app.gratitude.presenters

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.gratitude.loaders.FragmentBase

class EditorActionHandler(
    private val presenter: FragmentBase,
    private val editText: EditText,
    private val kind: Int
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        //go to the next row if the IME "next" action is pressed
        when (kind) {
            0 -> {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    val createPresenter = presenter as CreateGratitudePresenter
                    // A row is added only while counter + 1 < 7. For example, counter 5 adds row
                    // 6, and counter 6 adds nothing, so there are at most 6 rows.
                    if (createPresenter.counter.get()!! + 1 < 7) {
                        // Detaching the listener means pressing "next" again on this row adds no
                        // further rows; only the newest row grows the list.
                        editText.setOnEditorActionListener(null)
                        createPresenter.addEntryRow(createPresenter.counter.get()!! + 1)
                    }
                }
            }
            else -> {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    val editPresenter = presenter as EditGratitudePresenter
                    if (editPresenter.counter.get()!! + 1 < 7) {
                        editText.setOnEditorActionListener(null)
                        editPresenter.addEntryRow(editPresenter.counter.get()!! + 1, "")
                    }
                }
            }
        }
        // Returning false leaves the action to the system, so the default "next" handling can
        // still move focus.
        return false
    }
}
