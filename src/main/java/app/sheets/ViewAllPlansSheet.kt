/*
 * A plan-picker bottom sheet with close, yearly, monthly and family buttons. Each debounced click
 * first emits the button's view id on actionSubject, then invokes a PlanSelectionListener with the
 * sheet and a fixed index. The sheet takes no arguments.
 */
package app.sheets

import android.os.Bundle
import android.view.View
import app.base.BaseSheetDialog
import com.daltania.gratitudeplus.R
import rx.subjects.PublishSubject

class ViewAllPlansSheet :
    BaseSheetDialog() {

    val actionSubject = PublishSubject.create<Any?>()

    /** Emits the plan chosen before the sheet closes. */
    @JvmField
    val closeSubject = PublishSubject.create<SingleValueListener>()

    override fun getLayoutId() = R.layout.bottom_sheet_dialog_view_all_plans

    override fun readArguments(arguments: Bundle) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        clicksDebounced(R.id.close_image, 200L)
            .subscribe {
                actionSubject.onNext(R.id.close_image)
                // The close button uses index 0, and the yearly, monthly and family buttons use 1,
                // 2 and 3, in that order.
                PlanSelectionListener(this, 0).invoke(it)
            }

        clicksDebounced(R.id.yearly_button, 200L)
            .subscribe {
                actionSubject.onNext(R.id.yearly_button)
                PlanSelectionListener(this, 1).invoke(it)
            }

        clicksDebounced(R.id.monthly_button, 200L)
            .subscribe {
                actionSubject.onNext(R.id.monthly_button)
                PlanSelectionListener(this, 2).invoke(it)
            }

        clicksDebounced(R.id.family_button, 200L)
            .subscribe {
                actionSubject.onNext(R.id.family_button)
                PlanSelectionListener(this, 3).invoke(it)
            }
    }


}
