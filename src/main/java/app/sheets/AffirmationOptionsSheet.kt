/*
 * Shows an options sheet for one affirmation with delete, reminder, edit, share and cancel
 * buttons; each click is handed through forward to an ItemMenuActionListener tagged with the
 * matching ACTION_ code. newInstance packs the affirmation into the arguments, and readArguments
 * closes the sheet when it is missing.
 */
package app.sheets

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.base.BaseSheetDialog
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.models.Affirmation
import rx.subjects.PublishSubject

class AffirmationOptionsSheet : BaseSheetDialog() {

    override fun getLayoutId(): Int = R.layout.bottom_sheet_dialog_affirmation_options
    @JvmField
    val clickSubject = PublishSubject.create<Any>()

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clicksDebounced(R.id.delete_btn, 200L).subscribe {
            it.forward(ACTION_DELETE, clickSubject)

        }
        clicksDebounced(R.id.reminder_btn, 200L).subscribe {
            it.forward(ACTION_REMINDER, clickSubject)

        }
        clicksDebounced(R.id.edit_btn, 200L).subscribe {
            it.forward(ACTION_EDIT, clickSubject)

        }
        clicksDebounced(R.id.share_btn, 200L).subscribe {
            it.forward(ACTION_SHARE, clickSubject)

        }
        clicksDebounced(R.id.cancel_btn, 200L).subscribe {
            it.forward(ACTION_CANCEL, clickSubject)
        }
    }

    @SuppressLint("CheckResult")
    override fun readArguments(arguments: Bundle) {
        // Both the key and a non-null value are required; newInstance(null) still stores the key,
        // so it reaches the else branch and the sheet is dismissed.
        if (arguments.containsKey(ARG_AFFIRMATION) && arguments.getParcelable<Parcelable>(ARG_AFFIRMATION) != null) {
            val item = arguments.getParcelable<Affirmation>(ARG_AFFIRMATION)!!
        } else {
            dismissIfVisible()
        }
    }

    // A button's click: ItemMenuActionListener reports its option on clickSubject and dismisses.
    private fun Any?.forward(action: Int, subject: PublishSubject<Any>) = ItemMenuActionListener(this@AffirmationOptionsSheet, action).invoke(this)

    companion object {
        @JvmField
        val ARG_AFFIRMATION = AffirmationOptionsSheet::class.java.simpleName + ".AFFIRMATION"

        // One code per button, from 0 for delete to 4 for cancel, passed as the action to
        // ItemMenuActionListener.
        const val ACTION_DELETE = 0
        const val ACTION_REMINDER = 1
        const val ACTION_EDIT = 2
        const val ACTION_SHARE = 3
        const val ACTION_CANCEL = 4

        fun newInstance(affirmation: Affirmation?) = AffirmationOptionsSheet().apply {
            arguments = Bundle().apply { putParcelable(ARG_AFFIRMATION, affirmation) }
        }
    }
}
