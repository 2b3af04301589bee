/*
 * Builds and shows a text-input dialog from dialog_input when run; DialogHelper.showInputDialog
 * posts it to the UI thread. The EditText takes the caller's inputType. OK goes to
 * InputConfirmListener with the dialog, subject and EditText. Cancel uses DialogDismissListener's
 * second constructor, whose path posts a KeyboardHider, dismisses the dialog and completes the
 * subject without a value.
 */
package app.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.daltania.gratitudeplus.R
import rx.subjects.PublishSubject

class InputDialogTask(private val helper: DialogHelper, private val title: String, private val message: String?, private val inputType: Int, private val okText: String, private val cancelText: String, private val result: PublishSubject<Boolean>) : Runnable {
    override fun run() {
        val dialog = Dialog(helper.activity)
        val window = dialog.window!!
        // Offsets the window by a tenth of the container's height from its gravity position; this
        // is set before the content view is inflated.
        window.attributes.verticalMargin = -0.1f
        dialog.setContentView(R.layout.dialog_input)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        val titleTxt = dialog.findViewById<TextView>(R.id.title_text)
        titleTxt.text = title

        // The message view is made visible only when there is text, so a null or empty message
        // keeps the layout's default visibility.
        if (!TextUtils.isEmpty(message)) {
            val msgTxt = dialog.findViewById<TextView>(R.id.message_text)
            msgTxt.visibility = View.VISIBLE
            msgTxt.text = message
        }

        val edit = dialog.findViewById<EditText>(R.id.input_text)
        edit.inputType = inputType

        val okBtn = dialog.findViewById<Button>(R.id.ok_btn)
        okBtn.text = okText

        val cancelBtn = dialog.findViewById<Button>(R.id.cancel_btn)
        cancelBtn.text = cancelText

        okBtn.setOnClickListener(InputConfirmListener(dialog, result, edit, helper))

        cancelBtn.setOnClickListener(DialogDismissListener(dialog, result, helper))

        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }
}
