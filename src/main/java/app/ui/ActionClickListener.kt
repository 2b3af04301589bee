/*
 * Dismisses the dialog and ends the subject without a value.
 */
package app.ui

import android.app.Dialog
import android.view.View
import rx.subjects.PublishSubject

/** Kind 1: the limit-reached dialog's dismiss button closes the dialog and completes the subject. */
class ActionClickListener(kind: Int, private val dialog: Dialog, private val result: PublishSubject<*>) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        // Only onCompleted is sent, never onNext, so subscribers that act only in onNext see
        // nothing from this button.
        result.onCompleted()
    }
}
