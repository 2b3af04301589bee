package s0

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** The code's short name for Material's Snackbar: f(view, text) is make (short), g() is show(). */
class m_2(private val snackbar: Snackbar) {
    fun g() = snackbar.show()

    companion object {
        @JvmStatic fun f(view: View, text: CharSequence) = m_2(Snackbar.make(view, text, Snackbar.LENGTH_SHORT))
    }
}
