/*
 * Closes the input dialog and passes on the typed text as the subject's single value.
 */
package app.ui

import android.app.Dialog
import android.os.Handler
import android.view.View
import android.widget.EditText
import rx.subjects.PublishSubject

/**
 * The OK button of the input dialog: closes it and emits the typed text, which the subscribers read
 * as a String.
 */
class InputConfirmListener(
    private val dialog: Dialog,
    private val result: PublishSubject<Boolean>,
    private val edit: EditText,
    private val helper: DialogHelper
) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        // The keyboard hide is posted to run after this click handler returns, not inline.
        Handler().post(KeyboardHider(helper, 1))
        dialog.dismiss()
        (result as PublishSubject<Any?>).onNext(edit.text.toString())
        // Completion follows the one text value. An empty field still emits the empty string ""
        // rather than nothing.
        result.onCompleted()
    }
}
