/*
 * Base for bottom sheet dialogs that always uses the sheet theme and inflates the layout its
 * subclass names. Any fragment arguments go to readArguments while the dialog is being built.
 * clicksDebounced gives debounced click streams for views in that layout.
 */
package app.base

import com.jakewharton.rxbinding.view.RxView
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.daltania.gratitudeplus.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

abstract class BaseSheetDialog : BottomSheetDialogFragment() {

    fun dismissIfVisible() {
        if (isVisible) {
            // Unlike dismiss, this still works after the activity has saved its state, though the
            // dismissal may be lost on restore.
            dismissAllowingStateLoss()
        }
    }


    @LayoutRes
    abstract fun getLayoutId(): Int

    final override fun getTheme(): Int {
        return R.style.SheetDialog
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (arguments != null) {
            // The dialog is created before onCreateView, so the arguments are read before the
            // layout is inflated.
            readArguments(arguments!!)
        }
        return dialog
    }

    fun clicksDebounced(id: Int, delay: Long): Observable<*> {
        // view!! throws unless this runs between onCreateView and onDestroyView. A click passes
        // only after delay milliseconds with no newer click, and it is delivered on the main
        // thread.
        return RxView.clicks(view!!.findViewById<View>(id))
            .debounce(delay, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    abstract fun readArguments(args: Bundle)

    final override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(getLayoutId(), parent, false)
    }

}
