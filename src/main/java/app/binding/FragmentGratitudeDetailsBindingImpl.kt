/*
 * Fills a gratitude detail layout from the GratitudeDetailsPresenter kept in row: a formatted
 * date, the location or a fallback string, the prompt, and two reusable click listeners.
 * setPresenter and onChangeRow record what changed as dirty bits under the object's lock and
 * request a rebind. executeBindings takes the bits, computes only the values whose masks match,
 * then writes only those views. The listener instances persist in fields across passes, while each
 * pass builds the values it writes in locals.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.rafakob.drawme.DrawMeFrameLayout
import com.daltania.gratitudeplus.R
import app.gratitude.presenters.GratitudeDetailsPresenter
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Binds a gratitude's detail view to a GratitudeDetailsPresenter: date, location, prompt, and the back and share
 * click targets.
 */
class FragmentGratitudeDetailsBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<out Any?>
) : FragmentGratitudeDetailsBinding(
    bindingComponent, view, bindings[1] as ImageButton, bindings[4] as TextView,
    bindings[3] as TextView, bindings[2] as TextView,
    bindings[8] as RecyclerView
) {

    /**
     * Bits: 0x1 row replaced, 0x2 field 16 (prompt), 0x4 field 11 (location), 0x8 field 4 (date),
     * 0x10 full invalidate. Each text rebinds on 0x1, 0x10 or its own bit.
     */
    var dirtyFlags: Long = -1

    /**
     * Created once and reused. A new row only replaces the listeners' viewModel.
     */
    var frameClickListener: OptionClickListener? = null

    var buttonClickListener: OptionClickListener? = null

    /**
     * Slot 5 is not passed to the base class, so this class keeps it in its own field.
     */
    val drawMeFrame: DrawMeFrameLayout = bindings[5] as DrawMeFrameLayout

    /**
     * Slots 0 to 5 are the tagged views, which is why their tags are cleared, and slots 6 to 12
     * come from viewIndexMap. The final invalidateAll replaces the starting -1 with 0x10.
     */
    init {
        addButton.tag = null
        dateText.tag = null
        countText.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        drawMeFrame.tag = null
        nameText.tag = null
        setRootTag(view)

        invalidateAll()
    }

    /**
     * mapBindings fills 13 slots. The private constructor then hands slots 1, 4, 3, 2 and 8 to the
     * base class as addButton, dateText, countText, nameText and entriesList.
     */
    constructor(
        view: View,
        bindingComponent: DataBindingComponent?
    ) : this(
        bindingComponent,
        view, ViewDataBinding.mapBindings(
            bindingComponent, view, 13, null, viewIndexMap
        )
    )

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            14 ->
                setPresenter(variable as GratitudeDetailsPresenter?)
            else ->
                variableSet = false
        }
        return variableSet
    }

    /**
     * A null row unregisters slot 0 and still sets 0x1. The next pass then shows the timestamp-0
     * date, clears the location and prompt texts and removes both listeners.
     */
    override fun setPresenter(row: GratitudeDetailsPresenter?) {
        updateRegistration(0, row)
        this.row = row
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, otherObservable: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 ->
                onChangeRow(otherObservable as GratitudeDetailsPresenter?, fieldId)
            else ->
                false
        }
    }

    /**
     * Fields 16, 11 and 4 each dirty one text, so a single property change rewrites only that
     * text.
     */
    private fun onChangeRow(row: GratitudeDetailsPresenter?, fieldId: Int): Boolean {
        // Field 0 sets 0x1, which every mask includes, so it refreshes everything, just like
        // replacing the row.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 16) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        } else if (fieldId == 11) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        } else if (fieldId == 4) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        var dateString: String? = null
        var name: String? = null
        // These locals shadow the listener fields. this.frameClickListener is the cached instance,
        // while the local is what gets attached, and it stays null when row is null.
        var buttonClickListener: OptionClickListener? = null
        var frameClickListener: OptionClickListener? = null
        var prompt: String? = null
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val row = row
        // 0x1f covers all five bits.
        if ((dirtyFlags and 0x1fL) != 0L) {
            if (dirtyFlags and 0x19L != 0L) {
                // without a row the date of timestamp 0 is shown
                val numericDate = (if (row != null) row.gratitude.timestamp else 0.0) * 1000
                // The pattern includes the weekday and the time and uses the default locale.
                dateString =
                    SimpleDateFormat(
                        "EEEE, MMMM dd, yyyy, h:mm a",
                        Locale.getDefault()
                    ).format(numericDate)
            }
            // For example, a location change alone sets 0x4. 0x4 & 0x15 is non-zero, but 0x4 &
            // 0x19, 0x4 & 0x13 and 0x4 & 0x11 are all 0, so only countText is rewritten.
            if (dirtyFlags and 0x15L != 0L) {
                if (row != null) {
                    // An empty location shows the noLocation_error string instead.
                    name = if (row.gratitude.location.isNotEmpty()) {
                        row.gratitude.location
                    } else {
                        // The fallback string is fetched through the row, so its text comes from
                        // the presenter rather than from a view.
                        row.getStringResource(R.string.noLocation_error)
                    }
                }

            }
            if (dirtyFlags and 0x13L != 0L) {
                row?.let {
                    // A null row leaves prompt null, so nameText is cleared.
                    prompt = it.gratitude.prompt
                }
            }
            // Listeners depend only on the row itself (0x1 or 0x10). With a null row both stay
            // null, and the views lose their click handlers.
            if (dirtyFlags and 0x11L != 0L) {
                row?.let { rowItem ->
                    frameClickListener = this.frameClickListener ?: OptionClickListener(1).also {
                        this.frameClickListener = it
                    }
                    frameClickListener?.viewModel = rowItem

                    // The button listener is built with 0 and the frame listener with 1, and both
                    // receive the same row.
                    buttonClickListener = this.buttonClickListener ?: OptionClickListener(0).also {
                        this.buttonClickListener = it
                    }
                    buttonClickListener?.viewModel = rowItem
                }
            }
        }
        // This check sits outside the 0x1f block but uses the same bits, so the listeners prepared
        // above are attached in the same pass.
        if ((dirtyFlags and 0x11L) != 0L) {
            addButton.setOnClickListener(buttonClickListener)
            drawMeFrame.setOnClickListener(frameClickListener)
        }
        if ((dirtyFlags and 0x19L) != 0L) {
            TextViewBindingAdapter.setText(this.dateText, dateString)
        }
        if ((dirtyFlags and 0x15L) != 0L) {
            // countText receives the location text.
            TextViewBindingAdapter.setText(this.countText, name)
        }
        if ((dirtyFlags and 0x13L) != 0L) {
            // nameText receives the prompt.
            TextViewBindingAdapter.setText(this.nameText, prompt)
        }
    }

    companion object {

        @JvmStatic
        val viewIndexMap = SparseIntArray().apply {
            // Only views found by id are listed. Slot 8 becomes entriesList, while the other
            // listed slots are mapped but kept in no field.
            put(R.id.toolbar, 6)
            put(R.id.toolbar_title, 7)
            put(R.id.recycler_view, 8)
            put(R.id.location_icon, 9)
            put(R.id.date_icon, 10)
            put(R.id.length_icon, 11)
            put(R.id.length_text, 12)
        }
    }
}
