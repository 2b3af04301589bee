/*
 * Builds a four-button sheet for a feed gratitude, where each click is wrapped in a
 * DispatchingCallback around a NoteMenuActionListener and called at once. readArguments closes the
 * sheet when no gratitude is passed.
 */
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
 * tagged with a FeedGratitudeOption (cancel only closes the sheet).
 */
class ExploreFeedOptionsSheet : BaseSheetDialog() {

    override fun getLayoutId(): Int = R.layout.bottom_sheet_dialog_explore_feed_options
    @JvmField
    val clickSubject = PublishSubject.create<Any>()

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listener index and dispatch kind are paired per button: send note 0 and 5, share 1 and
        // 6, report 2 and 7, cancel 3 and 8.
        clicksDebounced(R.id.send_note_btn, 200L).subscribe {
            DispatchingCallback(NoteMenuActionListener(this, 0), 5).call(it)
        }
        clicksDebounced(R.id.share_btn, 200L).subscribe {
            DispatchingCallback(NoteMenuActionListener(this, 1), 6).call(it)
        }
        clicksDebounced(R.id.report_btn, 200L).subscribe {
            DispatchingCallback(NoteMenuActionListener(this, 2), 7).call(it)
        }
        clicksDebounced(R.id.cancel_btn, 200L).subscribe {
            DispatchingCallback(NoteMenuActionListener(this, 3), 8).call(it)
        }
    }

    /**
     * A missing key or a null gratitude dismisses the sheet.
     */
    override fun readArguments(arguments: Bundle) {
        if (arguments.containsKey(ARG_GRATITUDE) && arguments.getParcelable<Parcelable>(ARG_GRATITUDE) != null) {
            val gratitude = arguments.getParcelable<Gratitude>(ARG_GRATITUDE)!!
        } else {
            dismissIfVisible()
        }
    }

    companion object {
        /**
         * The key is the class's simple name plus ".GRATITUDE", so callers have to use this
         * constant and not a literal.
         */
        @JvmField
        val ARG_GRATITUDE = ExploreFeedOptionsSheet::class.java.simpleName + ".GRATITUDE"
    }
}
