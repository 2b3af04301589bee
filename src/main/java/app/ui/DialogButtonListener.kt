/*
 * Dismisses the dialog, then delivers one true value followed by completion.
 */
package app.ui

import android.app.Dialog
import android.view.View
import rx.subjects.PublishSubject

/** The confirming button of a dialog (kind 0 yes, kind 2 the single button): closes it and emits true. */
class DialogButtonListener(private val kind: Int, private val dialog: Dialog, private val result: PublishSubject<Boolean>) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        // Subscribers receive exactly one true and then completion, in that order.
        result.onNext(true)
        result.onCompleted()
    }
}
