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
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.`MultiInstanceInvalidationClient$callback$1`
import androidx.room.TransactionExecutor
import androidx.window.embedding.ExtensionEmbeddingBackend
import androidx.window.layout.SidecarWindowBackend
import androidx.window.layout.WindowLayoutInfo
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.background.greedy.TimeLimiter
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.utils.WorkForegroundRunnable
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.circle.CircleFragment2
import app.binding.CircleNameBindingBase
import app.types.StoreConnection
import app.ui.ActionClickListener
import app.ui.DialogHelper
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.common.util.concurrent.ListenableFuture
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
 * ClassCastException when run, not when built. Any taskType outside 0..20 goes to the else branch.
 */
class ActionRunnable(private val taskType: Int, val value: Any, private val item: Any) : Runnable {
    override fun run() {
        when (taskType) {
            0 -> {
                val editText = value as EditText

                // The view is focused before showSoftInput because the keyboard attaches to the
                // focused view.
                editText.requestFocus()

                val context = (item as CommunityNotePresenter).fragment.context

                editText.requestFocus()

                val inputMethodManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(
                    editText,
                    InputMethodManager.SHOW_IMPLICIT
                )
            }

            1 -> {
                // This branch swaps roles compared with branch 0: value holds the fragment and
                // item holds the binding.
                val presenter = value as CircleFragment2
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

                // The dialog needs the helper's activity as its context.
                val dialog = Dialog(dialogHelper.activity)


                dialog.setContentView(R.layout.dialog_affirmations_limit_reached)
                // The window is cleared to transparent so that only the layout's own background
                // shows.
                if (dialog.window != null) {
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }

                val dismissButton = dialog.findViewById<Button>(R.id.dismiss_btn)

                // The dismiss listener receives both the dialog and the subject.
                dismissButton.setOnClickListener(ActionClickListener(1, dialog, publishSubject))

                // Outside taps don't close the dialog, so it is normally closed through the
                // dismiss button.
                dialog.setCanceledOnTouchOutside(false)

                dialog.show()

            }

            3 -> {
                val jobScheduler = value as JobInfoSchedulerService
                val params = item as JobParameters

                // Passing false means the finished job is not rescheduled.
                jobScheduler.jobFinished(params, false)
            }

            4 -> {
                // Branches 4 through 20 and else only cast the pair and pass it, value first and
                // item second, to a static helper on the cast type.
                val fontCallback = value as ResourcesCompat.FontCallback
                val typeface = item as Typeface

                ResourcesCompat.FontCallback.a(fontCallback, typeface)
            }

            5 -> {
                val dispatchQueue = value as DispatchQueue
                val runnable = item as Runnable

                DispatchQueue.a(dispatchQueue, runnable)
            }

            6 -> {
                val completer = value as ProfileInstallerInitializer
                val context = item as Context

                ProfileInstallerInitializer.a(completer, context)
            }

            7 -> {
                val multiInstanceInvalidationClient = value as MultiInstanceInvalidationClient
                val strings = item as Array<String>

                `MultiInstanceInvalidationClient$callback$1`.b(multiInstanceInvalidationClient, strings)
            }

            8 -> {
                val runnable = value as Runnable
                val executor = item as TransactionExecutor

                TransactionExecutor.a(runnable, executor)
            }

            9 -> {
                val wrapper = value as ExtensionEmbeddingBackend.SplitListenerWrapper
                val splitInfos = item as ArrayList<*>

                ExtensionEmbeddingBackend.SplitListenerWrapper.a(wrapper, splitInfos)
            }

            10 -> {
                val callbackWrapper =
                    value as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper
                val windowLayoutInfo = item as WindowLayoutInfo

                SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a(callbackWrapper, windowLayoutInfo)
            }

            11 -> {
                val workerWrapper = value as WorkerWrapper
                val future = item as ListenableFuture<*>

                WorkerWrapper.a(workerWrapper, future)

            }

            12 -> {
                val timeLimiter = value as TimeLimiter
                val startStopToken = item as StartStopToken

                TimeLimiter.a(timeLimiter, startStopToken)
            }

            13 -> {
                val constraintListeners = value as List<*>
                val constraintTracker = item as ConstraintTracker<*>

                ConstraintTracker.a(constraintListeners, constraintTracker)
            }

            14 -> {
                val foregroundRunnable = value as WorkForegroundRunnable
                val future = item as SettableFuture<*>

                WorkForegroundRunnable.a(foregroundRunnable, future)
            }

            15 -> {
                val tokenChangeListener = value as TokenProvider.TokenChangeListener
                val result = item as AppCheckTokenResult

                AndroidAppCheckTokenProvider.f(tokenChangeListener, result)
            }

            16 -> {
                val tokenChangeListener = value as TokenProvider.TokenChangeListener
                val result = item as InternalTokenResult

                AndroidAuthTokenProvider.c(tokenChangeListener, result)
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

            19 -> {
                val strictMode = value as FragmentStrictMode.Policy
                val violation = item as Violation

                FragmentStrictMode.b(strictMode, violation)
            }

            20 -> {
                // This branch takes a tag string as value, unlike branch 19, which takes a policy.
                val tag = value as String
                val violation = item as Violation

                FragmentStrictMode.a(tag, violation)

            }

            else -> {
                // Every unknown taskType reaches this branch, so value must be a
                // ConstraintTrackingWorker here.
                val worker = value as ConstraintTrackingWorker
                val future = item as ListenableFuture<*>

                ConstraintTrackingWorker.c(worker, future)

            }
        }
    }
}
