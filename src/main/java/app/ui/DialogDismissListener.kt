package app.ui

import android.app.Dialog
import android.os.Handler
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import rx.subjects.PublishSubject

/** Click listener that closes a dialog. kind picks the rest: 0 hides the keyboard and emits false, any
 *  other kind hides the keyboard through a Handler and completes without a value. */
class DialogDismissListener private constructor(
    private val kind: Int,
    private val helper: DialogHelper,
    private val dialog: Dialog,
    private val result: PublishSubject<Boolean>,
) : View.OnClickListener {

    /**
     * The parameter order picks the kind: (helper, dialog, result) gives kind 0, and (dialog,
     * result, helper) gives kind 1.
     */
    constructor(helper: DialogHelper, dialog: Dialog, result: PublishSubject<Boolean>) : this(0, helper, dialog, result)

    constructor(dialog: Dialog, result: PublishSubject<Boolean>, helper: DialogHelper) : this(1, helper, dialog, result)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = helper.activity
                val contentView = activity.findViewById<View>(android.R.id.content)
                val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(contentView.windowToken, 0)
                dialog.dismiss()
                // False is emitted before completion, so subscribers see an explicit "no" result.
                result.onNext(false)
                result.onCompleted()
            }
            else -> {
                // Needs a Looper on the calling thread. The keyboard is hidden after dismiss runs,
                // on the next pass of that looper.
                Handler().post(KeyboardHider(helper, 1))
                dialog.dismiss()
                result.onCompleted()
            }
        }
    }
}
