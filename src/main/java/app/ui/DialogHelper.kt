package app.ui

import app.base.BaseActivity
import app.gratitude.loaders.ActionRunnable
import rx.subjects.PublishSubject

/**
 * Each show method returns a new PublishSubject right away, while the dialog is built on the UI
 * thread. PublishSubject does not replay, so subscribe before a button can be clicked, or the
 * result is lost.
 */
class DialogHelper(val activity: BaseActivity) {

    /**
     * Show input dialog on main thread and return subject with the dialog result
     * @param inputType input type of the edit text
     * @param title title of dialog
     * @param message optional message
     * @param okText text of ok button
     * @param cancelText text of cancel button
     */
    fun showInputDialog(inputType: Int, title: String, message: String?, okText: String,
                        cancelText: String): PublishSubject<Boolean> {
        val dialogResult = PublishSubject.create<Boolean>()
        val inputDialogTask = InputDialogTask(this, title, message, inputType, okText, cancelText, dialogResult)
        // When called on the UI thread, runOnUiThread runs the task immediately, before this
        // returns.
        this.activity.runOnUiThread(inputDialogTask)
        return dialogResult
    }

    /**
     * Show dialog with single button, e.g. OK or Agree
     * @param iconRes drawable resource to show near title
     */
    fun showSingleButtonDialog(title: String?, message: String?, iconRes: Int?): PublishSubject<Boolean> {
        val dialogResult = PublishSubject.create<Boolean>()
        val singleButtonDialogTask = SingleButtonDialogTask(this, title, iconRes, message, dialogResult)
        this.activity.runOnUiThread(singleButtonDialogTask)
        return dialogResult
    }

    /**
     * Shows dialog with two button, e.g. Yes/No, Cancel/Ok. No button click has result false
     * @param noText no button text
     * @param yesText yes button text
     */
    fun showCommonDialog(title: String, message: String?, noText: String?, yesText: String): PublishSubject<Boolean> {
        val dialogResult = PublishSubject.create<Boolean>()
        val commonTask = CommonDialogTask(this, title, message, noText, yesText, dialogResult)
        this.activity.runOnUiThread(commonTask)
        return dialogResult
    }

    /** Shows the limit-reached dialog of the free affirmations; dismissing it completes the subject. */
    fun showUnlockPremium(): PublishSubject<Boolean> {
        val dialogResult = PublishSubject.create<Boolean>()
        this.activity.runOnUiThread(ActionRunnable(2, this, dialogResult))
        return dialogResult
    }

    fun showFreeTrial(): PublishSubject<Boolean> = showUnlockPremium()
}
