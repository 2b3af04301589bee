/*
 * Binds a CircleOption to one label. Its name becomes the label text, and a camera icon tinted
 * with the label's text colour is drawn at the label's start. The secondary constructor maps two
 * views from the root, and init clears their tags, sets the root tag and invalidates everything so
 * that the first pass binds. setSelection and invalidateAll record dirty bits under the instance
 * lock and request a rebind, and executeBindings consumes those bits.
 */
package app.binding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.adapters.CircleOption
import com.daltania.gratitudeplus.R

/**
 * Shows a CircleOption's name in a label with a camera icon tinted to the text colour.
 */
class RowCircleOptionBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<out Any?>
) : RowCircleOptionBinding(
    bindingComponent, view, 0
) {
    /**
     * Bit 0x1 marks a new selection, and 0x2 a full invalidate.
     */
    var dirtyFlags: Long = -1
    /**
     * Slot 1 of the mapped views. Slot 0 is the root RelativeLayout, whose tag init clears.
     */
    val cameraLabel: TextView = bindings[1] as TextView

    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so cameraLabel is
     * already assigned when init clears its tag and when invalidateAll schedules a pass that reads
     * it.
     */
    init {
        (bindings[0] as RelativeLayout).tag = null
        cameraLabel.tag = null
        setRootTag(view)

        invalidateAll()
    }

    /**
     * Asks mapBindings for two slots and passes no include or id table. Index 0 is the root layout
     * and index 1 is the label.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null)
    )

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than OR-ing into them. 0x2 alone passes the 0x3 mask, so
            // the full label and icon are rewritten.
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * The option is not registered as observable. Changes arrive only through this setter, which
     * is why onFieldChange always returns false.
     */
    override fun setSelection(selection: CircleOption?) {
        this.selection = selection
        synchronized(this) {
            // OR keeps a pending 0x2, so a setSelection right after invalidateAll loses nothing.
            dirtyFlags = dirtyFlags or 0x1L
        }
        // Notifies listeners with id 12, the same id that setVariable routes here.
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, otherObservable: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            // The cast to a nullable type lets null through. A non-null value that isn't a
            // CircleOption throws ClassCastException.
            12 ->
                setSelection(variable as CircleOption?)
            else ->
                variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Both defaults stay in place unless a relevant bit is set and a selection exists. Those
        // defaults lead to the cleared branch below.
        var label: String? = null
        var icon = 0
        synchronized(this) {
            // The local dirtyFlags shadows the property, so this.dirtyFlags is needed to reach the
            // field.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        // Copied into a local val so that Kotlin can smart-cast it after the null check, and so
        // one reference is used for the whole pass.
        val selection = selection
        // With a null selection the label is cleared and icon stays 0, so the drawables are
        // removed.
        if (dirtyFlags and 0x3L != 0L && (selection != null)) {
            label = selection.name
            icon = R.drawable.camera_blue
        }
        // For example, setSelection with an option named Family gives flags 0x1. The label then
        // reads Family and gets the tinted camera icon, while setSelection(null) clears both the
        // text and the drawables.
        if ((dirtyFlags and 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.cameraLabel, label)
            val textView = cameraLabel
            // tint the start drawable with the text colour; without an icon the drawables are cleared
            if (icon != 0) {
                // mutate() gives this label its own copy, so the tint does not reach other uses.
                val drawable: Drawable? = ContextCompat.getDrawable(textView.context, icon)?.mutate()
                // If the resource yields no drawable, neither branch touches the compound
                // drawables, so whatever was set before stays.
                if (drawable != null) {
                    // The tint uses the label's current text colour at bind time. A later colour
                    // change does not retint the icon.
                    DrawableCompat.setTint(drawable, textView.currentTextColor)
                    // Intrinsic bounds size the icon from the drawable itself. The top, end and
                    // bottom slots are set to none.
                    textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                }
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        }
    }
}
