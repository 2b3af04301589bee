/*
 * Options sheet for one gratitude. readArguments loads the gratitude, the viewer's user id and
 * whether the sheet was opened from a circle. onViewCreated wires five buttons to
 * DetailMenuActionListener indexes 0 to 4, hides the options that do not apply and fills in the
 * date line. readArguments has to run before the view is created, since onViewCreated reads the
 * lateinit fields it sets.
 */
package app.sheets

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import app.base.BaseSheetDialog
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.models.Gratitude
import logging.Logger
import java.text.SimpleDateFormat
import java.util.Locale
import rx.subjects.PublishSubject

class GratitudeOptionsSheet : BaseSheetDialog() {

    override fun getLayoutId(): Int =
        R.layout.bottom_sheet_dialog_gratitude_options

    /**
     * Defaults to false and also reads false when the FROM_CIRCLE argument is absent.
     */
    var fromCircle = false
    lateinit var gratitude: Gratitude
    @JvmField val clickSubject = PublishSubject.create<Any>()
    lateinit var userId: String

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clicksDebounced(R.id.delete_btn, 200L).subscribe {
            DetailMenuActionListener(this, 0).invoke(it)
        }

        clicksDebounced(R.id.edit_btn, 200L).subscribe {
            DetailMenuActionListener(this, 1).invoke(it)
        }
        clicksDebounced(R.id.share_btn, 200L).subscribe {
            DetailMenuActionListener(this, 2).invoke(it)
        }
        clicksDebounced(R.id.view_details_btn, 200L).subscribe {
            DetailMenuActionListener(this, 3).invoke(it)
        }
        clicksDebounced(R.id.cancel_btn, 200L).subscribe {
            DetailMenuActionListener(this, 4).invoke(it)
        }
        // From a circle, edit is always hidden, and delete is hidden too unless the gratitude's
        // userID equals userId, so only its author sees delete there.
        this.view?.let { view ->
            if (fromCircle) {
                view.findViewById<TextView>(R.id.edit_btn).visibility = View.GONE
                view.findViewById<View>(R.id.edit_separator).visibility = View.GONE

                if (gratitude.userID != userId) {
                    view.findViewById<TextView>(R.id.delete_btn).visibility = View.GONE
                    view.findViewById<View>(R.id.delete_separator).visibility = View.GONE
                }
            }
            val dateText = view.findViewById<TextView>(R.id.date_text)
            val format = SimpleDateFormat("EEEE, MMM dd, yyyy", Locale.getDefault())
            // timestamp is in seconds and is multiplied by 1000; DateFormat takes the Number as
            // milliseconds and prints the full weekday, short month, two-digit day and year.
            val time = format.format((gratitude.timestamp * 1000).toDouble())
            dateText.text = "Gratitude from $time"
        }
    }

    override fun readArguments(arguments: Bundle) {
        // The gratitude and the user id are both required or the sheet is dismissed, while
        // FROM_CIRCLE is optional.
        if (
                arguments.containsKey(ARG_GRATITUDE) &&
                arguments.getParcelable<Parcelable>(ARG_GRATITUDE) != null &&
                arguments.containsKey(ARG_USER_ID) &&
                arguments.getString(ARG_USER_ID) != null
        ) {
            gratitude = arguments.getParcelable(ARG_GRATITUDE)!!
            userId = arguments.getString(ARG_USER_ID)!!
            fromCircle = arguments.getBoolean(FROM_CIRCLE)
            Logger.log("fromCircle: $fromCircle")
        } else {
            dismissIfVisible()
        }
    }

    companion object {
        const val ARG_GRATITUDE = "gratitude"
        const val ARG_USER_ID = "user_id"
        const val FROM_CIRCLE = "from_circle"
    }
}
