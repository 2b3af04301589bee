package messages

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** A short snackbar on the given view, handed on to Material's Snackbar. */
object MessageBuilder {
    @JvmStatic
    fun make(view: View, text: CharSequence): Snackbar = Snackbar.make(view, text, Snackbar.LENGTH_SHORT)
}
