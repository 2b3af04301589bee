/*
 * Drives the gratitude-creation screen: it adds numbered entry rows to the bound list layout,
 * reads them back into a new Gratitude, and keeps the sharing label in step with the chosen
 * circles and public flag. Each row must be added through addEntryRow, because collectEntries
 * reads exactly `counter` children from the container. Rows from position 3 onward get kind 0
 * focus and editor handlers, and EditorActionHandler calls addEntryRow again to grow the list.
 * GratitudeCallback fills allCircles, selectedCircles and publicSharing, then calls
 * updateSharingLabel and observeSharingClicks. The lateinit selectedCircles and preferences must
 * be set before the label is drawn or a gratitude is built.
 */
package app.gratitude.presenters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseActivity
import app.binding.FragmentCreateGratitudeBinding
import app.gratitude.loaders.FragmentBase
import app.ui.PreferenceStore
import app.ui.PromptMode
import app.ui.UserSession
import app.ui.navigateUp2
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.fragments.gratitude.CreateGratitudeFragment
import com.daltania.gratitudeplus.models.Circle
import com.daltania.gratitudeplus.models.Gratitude
import affirmations.CallbackAdapter
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding.view.RxView
import timber.log.Timber

class CreateGratitudePresenter(activity: BaseActivity,
                               fragment: CreateGratitudeFragment) : FragmentBase(activity, fragment) {

    var pendingCount = 0
    /**
     * Number of rows added so far; EditorActionHandler reads it to number the next row and stops
     * adding once it reaches 6.
     */
    val counter = ObservableField(0)
    lateinit var userSession: UserSession
    lateinit var preferences: PreferenceStore
    lateinit var selectedCircles: List<Circle>
    /**
     * Set from the share sheet result in GratitudeCallback step 2.
     */
    var publicSharing = false
    var sharingChanged = false
    /**
     * Stays null until circles are loaded; in that case the share sheet receives an empty list.
     */
    var allCircles: List<Circle>? = null

    fun addEntryRow(position: Int) {
        // The counter is raised before the row exists, so the count already includes this row
        // while it is being built.
        counter.set(counter.get()!! + 1)
        val detailsLayoutContainer = (binding as FragmentCreateGratitudeBinding).gratitudesListLayout
        val view = LayoutInflater.from(fragment!!.context).inflate(R.layout.row_new_gratitude_entry, null, false)
        detailsLayoutContainer.addView(view)
        // Gives labels such as "4.\t" for position 4.
        view.findViewById<TextView>(R.id.counter_text).text = java.lang.String.format("%s.\t", position)
        Timber.d("counter: %d", position)
        // Only rows at position 3 or later get the next-action wiring, so the first rows cannot
        // grow the list from the keyboard.
        if (position >= 3) {
            val gratitudeEditText = view.findViewById<EditText>(R.id.gratitude_text)
            gratitudeEditText.onFocusChangeListener = FocusChangeHandler(this, 0)
            gratitudeEditText.imeOptions = EditorInfo.IME_ACTION_NEXT
            gratitudeEditText.setOnEditorActionListener(EditorActionHandler(this, gratitudeEditText, 0))

        }
    }

    fun observeSharingClicks() {
        // A burst of taps within 100 ms of each other yields one event, so the share sheet opens
        // once; the click is handled by GratitudeCallback step 1.
        RxView.clicks((binding as FragmentCreateGratitudeBinding).dateText)
                .debounce(100, TimeUnit.MILLISECONDS)
                .subscribe(CallbackAdapter(28, GratitudeCallback(this, 1)))
    }

    fun navigateHome() {
        // Only when navigateUp2 reports no up-navigation does the code navigate to the home
        // destination, using slide animations.
        if (!(fragment as Fragment).navigateUp2()) {
            val options = NavOptions.Builder().apply {
                this.setEnterAnim(R.anim.slide_in_up)
                this.setPopEnterAnim(R.anim.slide_in_up)
                this.setExitAnim(R.anim.slide_out_bottom)
                this.setPopExitAnim(R.anim.slide_out_bottom)
            }.build()
            // If navigation throws either exception, it is caught and dropped, and the screen
            // stays where it is.
            try {
                NavHostFragment.findNavController(fragment as Fragment).navigate(R.id.homeFragment, null, options, null)
            } catch (exc: java.lang.IllegalArgumentException) {
                exc.message
            } catch (e: java.lang.IllegalStateException) {
                e.message
            }
        }
    }

    fun buildGratitude(location: String?): Gratitude {
        // Seconds as a Double; for example, 1500 ms gives 1.5.
        val timeStamp = System.currentTimeMillis() / 1000.0
        val moodText = preferences.getText(PromptMode.PROMPT.name)
        val entries = collectEntries()
        // The `!!` throws when the first row is blank, so callers must check collectEntries for
        // null before building.
        val newGratitude = Gratitude(entries = entries!!, prompt = moodText, timestamp = timeStamp)
        if (location != null) {
            newGratitude.location = location
        }
        newGratitude.userID = userSession.userId()
        val userName = userSession.getUserName()
        // A missing user name is stored as an empty string.
        newGratitude.name = userName ?: ""
        return newGratitude
    }

    /**
     * Returns null only when the first row is blank after trimming; later blank rows are kept as
     * empty strings, so the list always has `counter` items.
     */
    fun collectEntries(): ArrayList<String>? {
        val container = (binding as FragmentCreateGratitudeBinding).gratitudesListLayout
        val arrayList = ArrayList<String>()
        for (i in 0 until counter.get()!!) {
            val row = container.getChildAt(i)
            val editText = row.findViewById<EditText>(R.id.gratitude_text)
            if (i == 0) {
                if (TextUtils.isEmpty(editText.text.toString().trim())) {
                    return null
                }
            }
            arrayList.add(editText.text.toString().trim())
        }
        return arrayList
    }

    fun updateSharingLabel() {
        @DrawableRes val drawable: Int
        val text: String
        val dateText = (binding as FragmentCreateGratitudeBinding).dateText
        val numCircles = selectedCircles.size
        // Four cases: public with 2 circles reads "Public + 2 Circles", 1 circle without public
        // reads "1 Circle", public alone reads "Public", and anything else reads "Private" with a
        // lock icon.
        if (publicSharing && selectedCircles.isNotEmpty()) {
            drawable = R.drawable.ic_people
            text = "Public + " + numCircles + " " + if (numCircles > 1) "Circles" else "Circle"
        } else if (!publicSharing && selectedCircles.isNotEmpty()) {
            drawable = R.drawable.ic_people
            text = "" + numCircles + " " + if (numCircles > 1) "Circles" else "Circle"
        } else if (publicSharing) {
            drawable = R.drawable.ic_people
            text = "Public"
        } else {
            drawable = R.mipmap.lock_icon
            text = "Private"
        }
        // The left icon depends on the case above, and the right icon is always the down arrow.
        dateText.setCompoundDrawablesWithIntrinsicBounds(
                drawable,
                0,
                R.drawable.arrow_down,
                0)
        dateText.text = text
    }
}
