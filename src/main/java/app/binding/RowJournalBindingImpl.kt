/*
 * Binds one journal row: a Gratitude's timestamp becomes the formatted date, its moreText fills a
 * second text view, and that view shows only when there are more than three entries. setGratitude
 * and invalidateAll set bits in mDirtyFlags under the object lock and call requestRebind.
 * executeBindings then copies and clears the flags, writes the views if bit 8 or 32 is set, and
 * runs the three included entry bindings. The included rows are registered as contained bindings
 * and get invalidateAll and the lifecycle owner from this class, so they stay in step with it.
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
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Dirty bits: 1, 2 and 4 come from local fields 0, 1 and 2; 8 marks a gratitude change; 32 marks a
 * full invalidation. Bits 64 and 128 are set only on the local copy inside executeBindings.
 */
class RowJournalBindingImpl : RowJournalBinding {

    /**
     * Slot 3 of the bindings array; executeBindings writes moreText into it and sets its
     * visibility from the entry count.
     */
    val mMoreTextViewandroidTextAttrTextViewMoreText: TextView
    /**
     * -1 sets every bit, so all views bind on the first pass.
     */
    var mDirtyFlags: Long = -1

    /**
     * 8 slots in total. sIncludes places the three entry rows in slots 4–6, and sViewsWithIds
     * places the options icon in slot 7.
     */
    constructor(view: View, dataBindingComponent: DataBindingComponent?) : this(view, dataBindingComponent,
        ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds))

    /**
     * Indices follow sIncludes and sViewsWithIds: slot 1 is the date text, 7 the options button,
     * and 4 to 6 the entry rows. The TextView and ImageButton casts allow null, but the
     * CounterBinding casts throw if their slot is empty.
     */
    private constructor(view: View, dataBindingComponent: DataBindingComponent?, bindings: Array<Any?>) : super(dataBindingComponent, view, bindings[1] as TextView?, bindings[7] as ImageButton?,
        bindings[4] as CounterBinding,
        bindings[5] as CounterBinding,
        bindings[6] as CounterBinding) {
        this.mDirtyFlags = -1
        val linearLayout = bindings[0] as LinearLayout
        // These tags only let mapBindings find the views during inflation, so they are cleared
        // once the views sit in the array.
        linearLayout.tag = null
        val linearLayout2 = bindings[2] as LinearLayout
        linearLayout2.tag = null
        this.mMoreTextViewandroidTextAttrTextViewMoreText = bindings[3] as TextView
        this.mMoreTextViewandroidTextAttrTextViewMoreText.tag = null
        this.dateText.setTag(null)
        // Registering the included rows lets them rebind together with this binding.
        setContainedBinding(this.firstEntry)
        setContainedBinding(this.secondEntry)
        setContainedBinding(this.thirdEntry)
        // Tags the root with this binding so the binding can be looked up again from the view.
        setRootTag(view)
        // Overwrites the -1 set just above with 32, which still passes the mask 40, and
        // invalidates the three rows, so the first pass writes every view.
        invalidateAll()
    }

    /**
     * @return true if the binding is pending a rebind.
     */
    override fun hasPendingBindings(): Boolean {
        // Uses the same lock as every write of mDirtyFlags, so a bit set by a setter on another
        // thread is seen here.
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        // The binding is pending if its own flags are set or if any of the three included rows
        // still has work.
        return if (firstEntry.hasPendingBindings()) {
            true
        } else if (secondEntry.hasPendingBindings()) {
            true
        } else {
            thirdEntry.hasPendingBindings()
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 32 falls inside the mask 40 that executeBindings tests, so invalidateAll also
            // rebinds the date and more-text views.
            this.mDirtyFlags = 32
        }
        // The rows are invalidated before requestRebind, so their flags are already set when
        // executeBindings reaches executeBindingsOn for each of them.
        this.firstEntry.invalidateAll()
        this.secondEntry.invalidateAll()
        this.thirdEntry.invalidateAll()
        requestRebind()
    }

    /**
     * Maps slots 0, 1 and 2 to dirty bits 1, 2 and 4, each only for field id 0; a true result lets
     * the base class request a rebind.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeFirstRow(fieldId)
            }
            1 -> {
                return onChangeSecondRow(fieldId)
            }
            2 -> {
                // Only field id 0 counts as a change for local field 2.
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 4
                }
                return true
            }
            else -> return false
        }
    }

    fun onChangeSecondRow(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2
        }
        return true
    }

    /**
     * Any field id but 0 is ignored and returns false, so no rebind follows; id 0 sets bit 1.
     */
    fun onChangeFirstRow(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1
        }
        return true
    }

    /**
     * Forwarded to each row so LiveData observed by the rows follows the same lifecycle as this
     * binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.firstEntry.setLifecycleOwner(lifecycleOwner)
        this.secondEntry.setLifecycleOwner(lifecycleOwner)
        this.thirdEntry.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Id 12 goes through setGratitude; a value that is neither a Gratitude nor null throws
     * ClassCastException at the cast.
     */
    override fun setVariable(i: Int, any: Any?): Boolean {
        when (i) {
            12 -> {
                setGratitude(any as Gratitude?)
                return true
            }
            // Id 20 is reported as handled but nothing is stored.
            20 -> {
                return true
            }
            else -> return false
        }
    }

    /**
     * The field is written before the flag, so the pass that requestRebind schedules reads the new
     * gratitude; notifyPropertyChanged(12) then informs property listeners.
     */
    override fun setGratitude(gratitude: Gratitude?) {
        this.gratitude = gratitude
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 8
        }
        this.notifyPropertyChanged(12)

        super.requestRebind()
    }

    /**
     * The flags are copied and zeroed in one locked step, so a setGratitude arriving mid-pass sets
     * bit 8 again and causes another pass instead of being lost.
     */
    override fun executeBindings() {
        var j: Long
        var isMore: Boolean
        var date = 0.0
        var visibility = 0
        var list: List<String>? = null
        var str: String? = null
        synchronized(this) {
            j = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val gratitude = this.gratitude
        // 40 is 8 (gratitude changed) plus 32 (full invalidation).
        if (j and 40 != 0L) {
            // With a null gratitude, date stays 0.0, the more text is null and the more-text view
            // is hidden.
            if (gratitude != null) {
                list = gratitude.entries
                date = gratitude.timestamp
                str = gratitude.moreText
            }
            // A null list counts as 0 entries. The more text shows only above three entries: 4
            // entries gives VISIBLE (0), and 3 entries gives GONE (8).
            isMore = list?.size ?: 0 > 3
            if (j and 40 != 0L) {
                if (isMore) {
                    j = j or 128
                } else {
                    j = j or 64
                }
            }
            if (isMore) {
                visibility = 0
            } else {
                visibility = 8
            }
        }
        // Seconds are multiplied by 1000 to get milliseconds, e.g. 1.5 becomes 1500.0. A new
        // formatter using the device locale is built on each pass.
        if (j and 40 != 0L) {
            // the timestamp is stored in seconds
            this.dateText.text = SimpleDateFormat("EEEE, MMM dd, yyyy", Locale.getDefault()).format(date * 1000)
            // The adapter leaves the view untouched when the text equals what it already shows,
            // and a null str empties it.
            TextViewBindingAdapter.setText(mMoreTextViewandroidTextAttrTextViewMoreText, str)
            this.mMoreTextViewandroidTextAttrTextViewMoreText.visibility = visibility
        }
        // The included rows always run their own pending bindings, whatever this binding's flags
        // are.
        ViewDataBinding.executeBindingsOn(this.firstEntry)
        ViewDataBinding.executeBindingsOn(this.secondEntry)
        ViewDataBinding.executeBindingsOn(this.thirdEntry)
    }

    companion object {

        private val sIncludes: ViewDataBinding.IncludedLayouts
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // Size 8 matches the slot count passed to mapBindings in the public constructor.
            sIncludes = ViewDataBinding.IncludedLayouts(8)
            // The three rows are included inside the LinearLayout in slot 2 and take slots 4, 5
            // and 6.
            sIncludes.setIncludes(2, arrayOf("row_gratitude_details_entry", "row_gratitude_details_entry", "row_gratitude_details_entry"), intArrayOf(4, 5, 6), intArrayOf(R.layout.row_gratitude_details_entry, R.layout.row_gratitude_details_entry, R.layout.row_gratitude_details_entry))
            sViewsWithIds = SparseIntArray()
            // Slot 7 becomes actionButton, cast to ImageButton in the private constructor.
            sViewsWithIds.put(R.id.options_icon, 7)
        }
    }
}
