/*
 * A Runnable whose run body depends on the kind its constructor sets. The DialogHelper constructor
 * sets kind 0, which builds the single-button dialog from dialog_single_btn. The WorkManager
 * constructor sets kind 1, which dispatches to run6. Arguments are stored as Any? and cast back in
 * run, so each field must be read only under the kind that stored it.
 */
package app.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.Button
import android.widget.TextView
import androidx.work.WorkRequest
import androidx.work.impl.OperationImpl
import androidx.work.impl.WorkManagerImpl
import com.daltania.gratitudeplus.R
import rx.subjects.PublishSubject

/**
 * One Runnable for two jobs. Kind 0 shows a dialog; kind 1 only reads its WorkManager arguments (the
 * WorkerUpdater step it called is private to WorkManager). Fields change
 * meaning by kind: iconOrAction holds an icon id or a () -> Unit, message holds text or an
 * OperationImpl, and result holds a subject or a WorkRequest.
 */
class SingleButtonDialogTask private constructor(
    private val kind: Int,
    private val target: Any?,
    private val title: String?,
    private val iconOrAction: Any?,
    private val message: Any?,
    private val result: Any?,
) : Runnable {

    /**
     * Called by DialogHelper.showSingleButtonDialog; a null iconRes means no icon is set.
     */
    constructor(helper: DialogHelper, title: String?, iconRes: Int?, message: String?, result: PublishSubject<Boolean>): this(
        0,
        helper,
        title,
        iconRes as Any?,
        message as Any?,
        result as Any?
    )

    constructor(workManager: WorkManagerImpl, name: String, operation: OperationImpl, enqueueAction: () -> Unit, workRequest: WorkRequest): this(
        1,
        workManager,
        name,
        enqueueAction as Any?,
        operation as Any?,
        workRequest as Any?
    )

    override fun run() {
        if (kind == 0) {
            val helper = target as DialogHelper
            val dialog = Dialog(helper.activity)
            dialog.setContentView(R.layout.dialog_single_btn)
            if (dialog.window != null) {
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

            val titleText = dialog.findViewById<TextView>(R.id.title_text)
            titleText.text = title

            // The icon goes in the top slot of the title's compound drawables, so it sits above
            // the title text.
            val resId = iconOrAction as Int?
            if (resId != null) {
                dialog.findViewById<TextView>(R.id.title_text).setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0)
            }

            val messageText = dialog.findViewById<TextView>(R.id.message_text)
            messageText.text = message as String?

            val btn = dialog.findViewById<Button>(R.id.no_btn)
            // The only button is the layout's no_btn, wired to DialogButtonListener kind 2 with
            // the caller's subject. This unchecked cast relies on the kind 0 constructor having
            // stored a PublishSubject.
            btn.setOnClickListener(DialogButtonListener(2, dialog, result as PublishSubject<Boolean>))

            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        } else {
            run6()
        }
    }

    private fun run6() {
        val myVal = iconOrAction as () -> Unit
        val params = message as OperationImpl
        val uuid = result as WorkRequest
        val target = target as WorkManagerImpl
        val name = title!!
    }
}
