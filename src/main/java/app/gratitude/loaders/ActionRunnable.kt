/*
 * Runs one of several small deferred UI or library callbacks, chosen by a numeric type code, so
 * that each can be posted as a plain Runnable with two untyped arguments. Types 0 and 1 focus a
 * text field and ask the input method to show the soft keyboard. Type 2 builds and shows a modal
 * limit-reached dialog, type 3 tells the job scheduler a job is done, and the remaining types
 * forward value and item to a listener or to a static helper. No state is kept between runs, and
 * each run casts the same two constructor arguments again.
 */
package app.gratitude.loaders

import android.app.Dialog
import android.app.job.JobParameters
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.widget.Button
import android.widget.EditText
import android.view.inputmethod.InputMethodManager
import androidx.core.content.res.ResourcesCompat
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import app.circle.CircleNamePresenter
import app.binding.CircleNameBindingBase
import app.types.StoreConnection
import app.ui.ActionClickListener
import app.ui.DialogHelper
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.appcheck.AppCheckTokenResult
import com.google.firebase.database.android.AndroidAppCheckTokenProvider
import com.google.firebase.database.android.AndroidAuthTokenProvider
import com.google.firebase.database.core.TokenProvider
import com.google.firebase.internal.InternalTokenResult
import com.daltania.gratitudeplus.R
import com.revenuecat.purchases.`PurchasesOrchestrator$Companion$canMakePayments$2$1`
import com.revenuecat.purchases.common.diagnostics.DiagnosticsEntry
import com.revenuecat.purchases.common.diagnostics.DiagnosticsTracker
import com.revenuecat.purchases.interfaces.Callback
import rx.subjects.PublishSubject

/**
 * The taskType decides how value and item are cast. A mismatched pair fails with
 * ClassCastException when run, not when built. Any taskType not listed does nothing.
 */
class ActionRunnable(private val taskType: Int, val value: Any, private val item: Any) : Runnable {
    override fun run() {
        when (taskType) {
            0 -> {
                val editText = value as EditText

                editText.requestFocus()

                // The keyboard request needs a Context, which comes from the
                // CommunityNotePresenter passed as item, while value carries the field itself.
                val context = (item as CommunityNotePresenter).fragment.context

                editText.requestFocus()

                val inputMethodManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // SHOW_IMPLICIT asks for the keyboard without forcing it, so the input method may
                // decline the request.
                inputMethodManager.showSoftInput(
                    editText,
                    InputMethodManager.SHOW_IMPLICIT
                )
            }

            1 -> {
                // The argument roles are reversed from type 0: value is the presenter and item is
                // the binding that owns the field.
                val presenter = value as CircleNamePresenter
                val context = presenter.fragment.context
                val dataBinding = (item as CircleNameBindingBase)

                val circleNameEditText = dataBinding.circleNameText

                circleNameEditText.requestFocus()

                val inputMethodManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(
                    circleNameEditText,
                    InputMethodManager.SHOW_IMPLICIT
                )
            }

            2 -> {
                val dialogHelper = value as DialogHelper
                val publishSubject = item as PublishSubject<*>

                val dialog = Dialog(dialogHelper.activity)


                dialog.setContentView(R.layout.dialog_affirmations_limit_reached)
                if (dialog.window != null) {
                    // A transparent window background leaves only the drawn content of
                    // dialog_affirmations_limit_reached visible, without the default dialog frame.
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }

                val dismissButton = dialog.findViewById<Button>(R.id.dismiss_btn)

                // The listener receives both the dialog and the subject from item, so whatever the
                // button does can reach both.
                dismissButton.setOnClickListener(ActionClickListener(1, dialog, publishSubject))

                // Touches outside the dialog do not close it, so a stray tap cannot dismiss it.
                dialog.setCanceledOnTouchOutside(false)

                dialog.show()

            }

            3 -> {
                val jobScheduler = value as JobInfoSchedulerService
                val params = item as JobParameters

                // Passing false to jobFinished tells the scheduler not to reschedule this job.
                jobScheduler.jobFinished(params, false)
            }

            4 -> {
                // Branches 4 to 18 only cast the pair and hand item to value, or pass both to a
                // static helper on the cast type.
                val fontCallback = value as ResourcesCompat.FontCallback
                val typeface = item as Typeface

                fontCallback.onFontRetrieved(typeface)
            }

            13 -> {
                val constraintListeners = value as List<*>
                val constraintTracker = item as ConstraintTracker<*>

                // Every listener in the list gets the tracker's current state. An empty list does
                // nothing, and an element that is not a ConstraintListener throws when it is
                // reached.
                constraintListeners.forEach { (it as ConstraintListener<Any?>).onConstraintChanged(constraintTracker.state) }
            }

            15 -> {
                val tokenChangeListener = value as TokenProvider.TokenChangeListener
                val result = item as AppCheckTokenResult

                AndroidAppCheckTokenProvider.notifyTokenChange(tokenChangeListener, result)
            }

            16 -> {
                val tokenChangeListener = value as TokenProvider.TokenChangeListener
                val result = item as InternalTokenResult

                AndroidAuthTokenProvider.notifyTokenChange(tokenChangeListener, result)
            }

            17 -> {
                val connection = value as StoreConnection
                val callback = item as Callback<*>

                `PurchasesOrchestrator$Companion$canMakePayments$2$1`.a(connection, callback)
            }

            18 -> {
                val diagnosticsTracker = value as DiagnosticsTracker
                val diagnosticsEntry = item as DiagnosticsEntry

                DiagnosticsTracker.a(diagnosticsTracker, diagnosticsEntry)
            }

        }
    }
}
