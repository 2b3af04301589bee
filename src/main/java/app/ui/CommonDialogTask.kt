/*
 * Builds and shows a two-button dialog from the dialog_common layout when run;
 * DialogHelper.showCommonDialog posts it to the UI thread and returns the same subject. The no
 * button takes DialogDismissListener's kind 0 path, which hides the keyboard, dismisses the
 * dialog, emits false and completes the subject. The yes button is wired to DialogButtonListener
 * with that subject.
 */
package app.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.Button
import android.widget.TextView
import com.daltania.gratitudeplus.R
import rx.subjects.PublishSubject

class CommonDialogTask(private val helper: DialogHelper, private val title: String, private val message: String?, private val noText: String?, private val yesText: String, private val result: PublishSubject<Boolean>) : Runnable {
    override fun run() {
        val dialog = Dialog(helper.activity)
        dialog.setContentView(R.layout.dialog_common)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        val titleTxt = dialog.findViewById<TextView>(R.id.title_text)
        titleTxt.text = title

        val msgTxt = dialog.findViewById<TextView>(R.id.message_text)
        msgTxt.text = message

        val noBtn = dialog.findViewById<Button>(R.id.no_btn)
        val yesBtn = dialog.findViewById<Button>(R.id.yes_btn)

        noBtn.text = noText
        yesBtn.text = yesText

        noBtn.setOnClickListener(DialogDismissListener(helper, dialog, result))

        yesBtn.setOnClickListener(DialogButtonListener(0, dialog, result))

        // Taps outside the dialog do not cancel it; this setting does not affect the back key.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }
}
