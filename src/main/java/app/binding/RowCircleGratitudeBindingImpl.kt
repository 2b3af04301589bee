/*
 * Binds one Gratitude to a row. The row shows a relative-age title such as "3 days ago", the extra
 * text with its visibility tied to the entry count, and three included CounterBinding children for
 * delete, edit and share. The private constructor takes the array that mapBindings fills from 10
 * slots, the includes table and the id map. It hands slots 1, 8 and 9 and the three includes to
 * GratitudeItemBindingBase. Then init clears the tags, adopts the includes and calls
 * invalidateAll. setGratitude, or setVariable id 12, sets bit 0x8. executeBindings recomputes the
 * texts when 0x28 is set and always executes the includes, and hasPendingBindings and
 * invalidateAll cover the includes too.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.models.Gratitude
import de.hdodenhof.circleimageview.CircleImageView
import ui.GratitudeRowViewModel

/**
 * Row binding for one gratitude, built from 10 mapped views. Three included entry bindings sit at
 * indices 4, 5 and 6.
 */
class RowCircleGratitudeBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : GratitudeItemBindingBase(
    bindingComponent,
    root,
    bindings[1] as TextView,
    bindings[8] as TextView,
    bindings[9] as ImageButton,
    bindings[4] as CounterBinding,
    bindings[5] as CounterBinding,
    bindings[6] as CounterBinding
) {
    /**
     * Dirty bits: 0x1, 0x2 and 0x4 mean the delete, edit and share includes changed, 0x8 means the
     * gratitude changed and 0x20 means a full rebind.
     */
    var dirtyFlags: Long = -1L
    /**
     * Slot 3, assigned in init; Kotlin allows this for a val declared without an initializer.
     */
    val detailsTextView: TextView

    /**
     * The 10 matches the length INCLUDES was built with and covers slots 0 to 9.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?): this(
            bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_ID_TO_INDEX)
    )

    /**
     * Runs after dirtyFlags is set to -1, because property initializers and init blocks execute in
     * declaration order; the invalidateAll at the end therefore leaves exactly 0x20.
     */
    init {
        // view that is only checked for its type
        bindings[7] as CircleImageView
        this.titleText.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        (bindings[2] as LinearLayout).setTag(null)
        this.detailsTextView = bindings[3] as TextView
        this.detailsTextView.setTag(null)
        // The includes become children of this binding.
        setContainedBinding(this.shareButton)
        setContainedBinding(this.editButton)
        setContainedBinding(this.deleteButton)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * The included bindings get the same lifecycle owner as the row.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        shareButton.setLifecycleOwner(lifecycleOwner)
        editButton.setLifecycleOwner(lifecycleOwner)
        deleteButton.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * A null gratitude is accepted. executeBindings then counts 0 entries, hides the details text
     * and uses a timestamp of 0.
     */
    override fun setGratitude(gratitude: Gratitude?) {
        this.gratitude = gratitude
        synchronized(this) {
            // The gratitude is not registered for changes, so only this setter marks 0x8.
            dirtyFlags = dirtyFlags or (1L.shl(3))
        }
        // 12 matches the gratitude id in setVariable.
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0L
        // Copying and zeroing the bits under the lock keeps any bit set during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val gratitude = this.gratitude
        var gratitudeDateFormatterStringTitle: String? = null
        var gratitudeDetailsButtonVisibility = 0
        var gratitudeDetailsEntriesSize0Int3 = 0
        var gratitudeDetailsEntriesList1: List<String>? = null
        var gratitudeDetailsEntriesSize2Int3 = 0
        var gratitudeTimestamp2 = 0.0
        var gratitudeDetailsString: String? = null

        // 0x28 covers both a gratitude change (0x8) and a full rebind (0x20).
        if ((dirtyFlags and 0x28L) != 0L) {
            if (gratitude != null) {
                gratitudeDetailsEntriesList1 = gratitude.entries
                gratitudeTimestamp2 = gratitude.timestamp
                gratitudeDetailsString = gratitude.moreText
            }
            // A null gratitude or null entry list counts as zero entries.
            gratitudeDetailsEntriesSize2Int3 = if (gratitudeDetailsEntriesList1 != null) gratitudeDetailsEntriesList1.size else 0
            // the more text is shown only for more than three entries
            gratitudeDetailsEntriesSize0Int3 = if ((gratitudeDetailsEntriesSize2Int3 > 3)) 1 else 0
            if ((dirtyFlags and 0x28L) != 0L) {
                if (gratitudeDetailsEntriesSize0Int3 != 0) {
                    dirtyFlags = dirtyFlags or 0x80L
                } else {
                    dirtyFlags = dirtyFlags or 0x40L
                }
            }
            // For example, 4 entries give VISIBLE, while 3 entries, an empty list or null give
            // GONE.
            gratitudeDetailsButtonVisibility = if ((gratitudeDetailsEntriesSize0Int3 != 0)) View.VISIBLE else View.GONE
        }
        if ((dirtyFlags and 0x28L) != 0L) {
            // time since the timestamp (in seconds) as text
            val timestampMillis = (gratitudeTimestamp2 * 1000).toLong()
            val currentTimeMillis = System.currentTimeMillis()
            // Both bounds must hold. A timestamp later than now, or one that is 0 (as with a null
            // gratitude) or negative, takes the else branch.
            if (timestampMillis <= currentTimeMillis && timestampMillis > 0L) {
                // Each unit is floored by integer division. Months count as 30 days and years as
                // 365.
                val seconds = (currentTimeMillis - timestampMillis) / 1000
                val minutes = seconds / 60
                val hours = minutes / 60
                val days = hours / 24
                val weeks = days / 7
                val months = days / 30
                val years = days / 365

                // The first matching branch wins. E.g. 5400 s gives 90 minutes and 1 hour, so "1
                // hour ago"; 35 days gives 5 weeks, which falls through to "1 month ago".
                gratitudeDateFormatterStringTitle = when {
                    seconds < 60L -> {
                        "$seconds seconds ago"
                    }
                    minutes == 1L -> {
                        "$minutes minute ago"
                    }
                    minutes < 60L -> {
                        "$minutes minutes ago"
                    }
                    hours == 1L -> {
                        "$hours hour ago"
                    }
                    hours < 24L -> {
                        "$hours hours ago"
                    }
                    days == 1L -> {
                        "$days day ago"
                    }
                    days < 7L -> {
                        "$days days ago"
                    }
                    weeks == 1L -> {
                        "$weeks week ago"
                    }
                    // Because weeks is tested before months, 28 to 34 days all read "4 weeks ago",
                    // even though 30 to 34 days already give 1 month.
                    weeks < 5L -> {
                        "$weeks weeks ago"
                    }
                    months == 1L -> {
                        "$months month ago"
                    }
                    // For example, 360 days gives 12 months and 0 years, so "12 months ago"; 365
                    // days gives 1 year and reaches "1 year ago".
                    months < 12L || years == 0L -> {
                        "$months months ago"
                    }
                    years == 1L -> {
                        "$years year ago"
                    }
                    else -> {
                        "$years years ago"
                    }
                }
            } else {
                gratitudeDateFormatterStringTitle = "in the future"
            }
        }
        if ((dirtyFlags and 0x28L) != 0L) {
            this.titleText.setText(gratitudeDateFormatterStringTitle)
            TextViewBindingAdapter.setText(this.detailsTextView, gratitudeDetailsString)
            // The visibility follows the more-than-three-entries rule even when the details string
            // itself is null.
            this.detailsTextView.setVisibility(gratitudeDetailsButtonVisibility)
        }
        // The included bindings are executed on every pass, whatever the bits.
        executeBindingsOn(this.shareButton)
        executeBindingsOn(this.editButton)
        executeBindingsOn(this.deleteButton)
    }

    /**
     * The row is pending if its own bits are set or if any include is pending.
     */
    override fun hasPendingBindings(): Boolean {
        // The row's own bits are checked under the lock. The includes are asked afterwards,
        // outside it, in share, edit, delete order.
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (shareButton.hasPendingBindings()) {
            return true
        }
        if (editButton.hasPendingBindings()) {
            return true
        }
        if (deleteButton.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * A full rebind cascades to all three includes.
     */
    override fun invalidateAll() {
        synchronized(this) {
            // Replaces every bit, including include bits 0x1 to 0x4, with 0x20.
            dirtyFlags = 0x20L
        }
        // Each include is invalidated before the row's rebind is requested.
        this.shareButton.invalidateAll()
        this.editButton.invalidateAll()
        this.deleteButton.invalidateAll()
        requestRebind()
    }

    /**
     * _viewModel only goes through type casts; each handler decides from fieldId alone.
     */
    public override fun onFieldChange(localFieldId: Int, _viewModel: Any?, fieldId: Int): Boolean {

        // Local ids 0, 1 and 2 map to delete, edit and share. Their bits lie outside 0x28, so a
        // change only causes a pass in which the includes execute.
        when (localFieldId) {
            0 -> {
                // The cast result is discarded; a value that is neither a CounterBinding nor null
                // throws ClassCastException.
                _viewModel as CounterBinding?
                return onChangeDeleteButton(fieldId)
            }
            1 -> {
                _viewModel as CounterBinding?
                return onChangeEditButton(fieldId)
            }
            2 -> {
                _viewModel as CounterBinding?
                return onChangeShareButton(fieldId)
            }
        }
        return false
    }

    /**
     * Sets 0x1 only for field id 0 and returns true to request a rebind; any other field id
     * returns false.
     */
    fun onChangeDeleteButton(fieldId: Int): Boolean {
        when (fieldId) {
            // any property of the included binding
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * Same rule as the delete handler, with bit 0x2.
     */
    fun onChangeEditButton(fieldId: Int): Boolean {
        when (fieldId) {
            // any property of the included binding
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    /**
     * Same rule as the delete handler, with bit 0x4.
     */
    private fun onChangeShareButton(fieldId: Int): Boolean {
        when (fieldId) {
            // any property of the included binding
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    /**
     * Id 12 sets the gratitude. Id 20 returns true after casting the value to
     * GratitudeRowViewModel?, but nothing in this class keeps it.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            12 -> {
                setGratitude(variable as Gratitude?)
            }
            20 -> {
                variable as GratitudeRowViewModel?
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    companion object {
        /**
         * The layout at index 2 holds three includes of the same row layout, at indices 4, 5 and
         * 6.
         */
        private val INCLUDES = ViewDataBinding.IncludedLayouts(10).apply {
            setIncludes(2, arrayOf("row_gratitude_details_entry", "row_gratitude_details_entry", "row_gratitude_details_entry"),
                intArrayOf(4, 5, 6),
                intArrayOf(R.layout.row_gratitude_details_entry, R.layout.row_gratitude_details_entry, R.layout.row_gratitude_details_entry)
            )
        }
        /**
         * Slot 7 is only type-checked in init, while slots 8 and 9 go to the base constructor.
         */
        val VIEW_ID_TO_INDEX = SparseIntArray().apply {
            put(R.id.profile_image, 7)
            put(R.id.name_text, 8)
            put(R.id.options_icon, 9)
        }
    }
}
