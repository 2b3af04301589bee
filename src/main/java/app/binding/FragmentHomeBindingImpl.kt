/*
 * Connects the home layout to a HomeController and keeps two included row bindings in step with
 * it. mapBindings fills nine slots, and the constructors cast them into the base fields.
 * setPresenter and the observable callbacks raise bits in dirtyFlags, and executeBindings takes
 * and clears them under a lock to refresh the greeting text before running both includes.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each pass their work on to emptyState
 * and footer, so the includes move with this binding.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.daltania.gratitudeplus.R
import app.gratitude.loaders.HomeController
import app.ui.buildGreeting

/**
 * Binds the home screen to a HomeController and drives two included layouts, emptyState and
 * footer, along with it.
 */
class FragmentHomeBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<out Any?>
) : FragmentHomeBinding(
    bindingComponent, view, bindings[8] as FloatingActionButton,
    bindings[6] as NestedScrollView, bindings[5] as SwipeRefreshLayout,
    bindings[3] as RowHomeToolbarBinding, bindings[4] as RowHomeTopScrollerBinding
) {

    /**
     * Bits: 0x1 view model replaced, 0x2 emptyState changed, 0x4 footer changed, 0x8 view model
     * field 8, 0x10 full invalidate. The greeting reads only 0x19.
     */
    var dirtyFlags: Long = -1

    /**
     * Slot 2 is the only view whose content this binding writes, and executeBindings fills it with
     * the greeting.
     */
    val greetingText: TextView = bindings[2] as TextView

    /**
     * The secondary constructor has already run mapBindings by now, so the tags can be cleared.
     * invalidateAll comes last so the first pass sees bit 0x10 and fills the greeting.
     */
    init {
        (bindings[0] as ConstraintLayout).tag = null
        (bindings[1] as LinearLayout).tag = null
        greetingText.tag = null
        // Registers the includes as contained, so their rebinds run through this binding.
        setContainedBinding(emptyState)
        setContainedBinding(footer)

        setRootTag(view)

        invalidateAll()
    }

    /**
     * Public entry point. mapBindings walks the view tree once and uses sIncludes and viewIndexMap
     * to place views and include bindings into nine slots before the primary constructor casts
     * them.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view, ViewDataBinding.mapBindings(
            bindingComponent, view, 9, sIncludes, viewIndexMap
        )
    )

    override fun invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR drops any earlier bits. 0x10 on its own is enough, because
            // executeBindings tests the 0x19 mask.
            dirtyFlags = 0x10L
        }
        // A full rebind also invalidates both includes.
        emptyState.invalidateAll()
        footer.invalidateAll()
        requestRebind()
    }

    /**
     * Pending if this binding or either include still has work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (emptyState.hasPendingBindings()) {
            return true
        }
        if (footer.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            // 14 is the only variable id handled here. Any other id returns false, so the caller
            // knows it was not set.
            14 ->
                setPresenter(variable as HomeController?)
            else ->
                variableSet = false
        }
        return variableSet
    }

    override fun setPresenter(viewModel: HomeController?) {
        // Slot 0 is observed, so property changes on the controller come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel)
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        // Announces property 14 to observers of this binding, then schedules a rebind that will
        // see bit 0x1.
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    /**
     * Forwarded so both includes observe LiveData with the same owner.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        emptyState.lifecycleOwner = lifecycleOwner
        footer.lifecycleOwner = lifecycleOwner
    }

    override fun onFieldChange(localFieldId: Int, otherObservable: Any?, fieldId: Int): Boolean {
        // Dispatches by local slot: 0 goes to the view model handler, 1 to emptyState and 2 to
        // footer. Any other slot reports no change.
        return when (localFieldId) {
            0 ->
                onLocalChangeViewModel(fieldId)
            1 ->
                onSubmodelChangeEmptyState(fieldId)
            2 ->
                onChangeFooter(otherObservable as RowHomeTopScrollerBinding?, fieldId)
            else ->
                false
        }
    }

    private fun onChangeFooter(footer: RowHomeTopScrollerBinding?, fieldId: Int): Boolean {
        // Field id 0 marks bit 0x4. Other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    fun onSubmodelChangeEmptyState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    fun onLocalChangeViewModel(fieldId: Int): Boolean {
        // Field 0 and field 8 both fall inside the 0x19 mask, so either one rebuilds the greeting.
        // For example, field 8 sets 0x8, and 0x8 & 0x19 = 0x8, which is nonzero.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 8) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        var name: String? = null
        synchronized(this) {
            // The flags are copied and zeroed together, so a change that arrives during this pass
            // sets a bit again and schedules another pass.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        // A local copy makes the null check and the reads below use the same instance.
        val viewModel = viewModel
        if (dirtyFlags and 0x19L != 0L && viewModel != null) {
            // The greeting is rebuilt from the stored user's first name when the view model is
            // replaced, field 8 changes, or everything is invalidated.
            name = buildGreeting(viewModel.userSession.preferences.loadUser().firstName)
        }
        // This is tested apart from the null check. When the mask matches but viewModel is null,
        // name stays null and the text view is set to null.
        if (dirtyFlags and 0x19L != 0L) {
            TextViewBindingAdapter.setText(this.greetingText, name)
        }
        // Includes are executed on every pass, whatever the local flags.
        ViewDataBinding.executeBindingsOn(emptyState)
        ViewDataBinding.executeBindingsOn(footer)
    }

    companion object {
        @JvmStatic
        private val sIncludes: ViewDataBinding.IncludedLayouts
        @JvmStatic
        val viewIndexMap: SparseIntArray

        init {
            // Nine view slots in total. row_home_toolbar sits inside slot 0 and binds to slot 3.
            // row_home_top_scroller sits inside slot 1 and binds to slot 4.
            sIncludes = ViewDataBinding.IncludedLayouts(9).apply {
                setIncludes(
                    0,
                    arrayOf("row_home_toolbar"),
                    intArrayOf(3),
                    intArrayOf(
                        R.layout.row_home_toolbar
                    )
                )
                setIncludes(
                    1,
                    arrayOf("row_home_top_scroller"),
                    intArrayOf(4),
                    intArrayOf(R.layout.row_home_top_scroller)
                )
            }
            // Untagged views fill slots 5–8.
            viewIndexMap = SparseIntArray().apply {
                // Each value is a slot the constructor casts: 5 becomes the refresh layout, 6 the
                // scroll view and 8 the floating button. Changing a number means changing the
                // matching cast.
                put(R.id.swipe_refresh_layout, 5)
                put(R.id.nested_scroll_view, 6)
                put(R.id.home_container, 7)
                put(R.id.create_gratitude_btn, 8)
            }
        }
    }
}
