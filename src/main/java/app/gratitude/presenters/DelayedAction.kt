/*
 * Runnable that is posted with a delay: id 0 navigates home through the presenter, and any other
 * id focuses the first entry row and forces the soft keyboard open.
 */
package app.gratitude.presenters

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.daltania.gratitudeplus.R
import app.binding.FragmentCreateGratitudeBinding

class DelayedAction(
    private val presenter: CreateGratitudePresenter,
    private val id: Int
) : Runnable {

    override fun run() {
        when (id) {
            0 -> presenter.navigateHome()
            else -> {
                // Needs at least one row in the list container, because child 0 is read without a
                // check.
                val editText = (presenter.binding as FragmentCreateGratitudeBinding).gratitudesListLayout.getChildAt(0).findViewById<EditText>(R.id.gratitude_text)
                val imm = presenter.fragment!!.context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                editText.requestFocus()
                imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
            }
        }
    }
}
