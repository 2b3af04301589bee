/*
 * Backs the edit screen: it rebuilds entry rows filled with the existing text and writes the
 * edited Gratitude over the stored one. Rows are counted as on the create screen. Rows from
 * position 3 on get kind 1 handlers, and these append blank rows through addEntryRow.
 * saveGratitude copies identity fields from currentGratitude, so currentGratitude must be set
 * before saving.
 */
package app.gratitude.presenters

import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.BaseActivity
import app.binding.FragmentEditGratitudeBinding
import app.gratitude.loaders.FragmentBase
import app.gratitude.loaders.database
import app.sheets.ActionCallback
import app.ui.PreferenceStore
import app.ui.UserSession
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.fragments.gratitude.EditGratitudeFragment
import com.daltania.gratitudeplus.models.Gratitude
import observers.SuccessObserver

class EditGratitudePresenter(activity: BaseActivity,
                             fragment: EditGratitudeFragment) : FragmentBase(activity, fragment) {

    lateinit var currentGratitude: Gratitude
    var saveDisposable: SuccessObserver? = null
    lateinit var userSession: UserSession
    lateinit var preferences: PreferenceStore
    val counter = ObservableField<Int>(0)
    val isEmpty = ObservableBoolean()

    fun addEntryRow(position: Int, text: String?) {
        // The counter is raised for every row, including the pre-filled ones, so
        // EditorActionHandler numbers the next blank row after them.
        counter.set(counter.get()!! + 1)
        val detailsLayoutContainer = (binding as FragmentEditGratitudeBinding).gratitudesListLayout
        val view = LayoutInflater.from(fragment!!.context).inflate(R.layout.row_new_gratitude_entry, null, false)
        detailsLayoutContainer.addView(view)
        view.findViewById<TextView>(R.id.counter_text).text = java.lang.String.format("%s.\t", position)
        // A null text leaves the row empty.
        view.findViewById<EditText>(R.id.gratitude_text).setText(text)
        if (position >= 3) {
            val gratitudeEditText = view.findViewById<EditText>(R.id.gratitude_text)
            gratitudeEditText.onFocusChangeListener = FocusChangeHandler(this, 1)
            gratitudeEditText.imeOptions = EditorInfo.IME_ACTION_NEXT
              gratitudeEditText.setOnEditorActionListener(EditorActionHandler(this, gratitudeEditText, 1))

        }
    }

    /** Rewrites the stored row of the gratitude being edited; returns the rows changed. */
    fun saveGratitude(gratitude: Gratitude): Int {
        // Copying roomId and id makes the DAO update replace the stored record instead of treating
        // this as a different one. Location and name are also taken from the original, so an edit
        // never changes them.
        gratitude.roomId = currentGratitude.roomId
        gratitude.id = currentGratitude.id
        gratitude.location = currentGratitude.location
        gratitude.name = currentGratitude.name
        return database(this).gratitudeDao().update(gratitude)
    }

    fun onGratitudeSaved(gratitude: Gratitude) {
        // Passes the saved gratitude on to ActionCallback, with no extra argument.
        ActionCallback(9, this, gratitude).invoke(null)
    }
}
