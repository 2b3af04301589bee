package app.sheets

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.base.BaseSheetDialog
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.models.Gratitude
import rx.subjects.PublishSubject

/**
 * Bottom sheet of actions on a feed gratitude. All buttons report into the one clickSubject,
 * tagged with a MenuAction.
 */
class ExploreFeedOptionsSheet : BaseSheetDialog() {

    override val layoutId: Int
        get() = R.layout.bottom_sheet_dialog_explore_feed_options
    val clickSubject = PublishSubject.create<Any>()

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each button is passed a 200 ms window, so repeated taps inside it reach clickSubject
        // once.
        clicksDebounced(R.id.send_note_btn, 200L).subscribe {
            it.forward(MenuAction.SEND_NOTE, clickSubject)
        }
        clicksDebounced(R.id.share_btn, 200L).subscribe {
            it.forward(MenuAction.SHARE, clickSubject)
        }
        clicksDebounced(R.id.report_btn, 200L).subscribe {
            it.forward(MenuAction.REPORT, clickSubject)
        }
        clicksDebounced(R.id.cancel_btn, 200L).subscribe {
            it.forward(MenuAction.CANCEL, clickSubject)
        }
    }

    override fun readArguments(arguments: Bundle) {
        // The !! below is reached only after the key is present and its value is non-null.
        // Otherwise the sheet dismisses itself.
        if (arguments.containsKey(ARG_GRATITUDE) && arguments.getParcelable<Parcelable>(ARG_GRATITUDE) != null) {
            val gratitude = arguments.getParcelable<Gratitude>(ARG_GRATITUDE)!!
        } else {
            dismissIfVisible()
        }
    }

    companion object {
        @JvmField
        val ARG_GRATITUDE = ExploreFeedOptionsSheet::class.java.simpleName + ".GRATITUDE"
    }
}
