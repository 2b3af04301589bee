/*
 * Binds the share content screen. It maps the inflated views into a 26-slot array and hands the
 * typed views to the base class. Clicks on the back button, the six colour buttons and the content
 * frame all go through this object's single onClick. onClick reads the current
 * ShareContentPresenter at click time, so swapping the presenter needs no rewiring. Dirty bits
 * track observed fields and a full invalidation. executeBindings attaches listeners only on the
 * invalidation bit and always passes the work on to the three included CounterBinding rows. The
 * init block must create every listener before it calls invalidateAll.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.gratitude.loaders.FragmentBase
import com.rafakob.drawme.DrawMeFrameLayout
import com.rafakob.drawme.DrawMeLinearLayout
import com.daltania.gratitudeplus.R
import app.work.DeferredAction
import app.ui.handlers.ActionDispatcher
import listeners.ClickHandler
import listeners.ClickListener
import app.gratitude.presenters.ColorOption
import app.gratitude.presenters.ShareContentPresenter
import app.ui.navigateUp2

/**
 * Slot indexes must match mapBindings: 0 is the root, 10–12 are the included mood rows and 13–25
 * are the ids registered in sViewsWithIds.
 */
class FragmentShareContentBindingImpl private constructor(bindingComponent: DataBindingComponent?, view: View, os: Array<Any?>) :
    FragmentShareContentBinding(
        bindingComponent, view, os[1] as ImageButton?, os[15] as DrawMeLinearLayout?,
        os[10] as CounterBinding?, os[11] as CounterBinding?, os[12] as CounterBinding?,
        os[2] as LinearLayout?, os[17] as TextView?, os[19] as TextView?, os[18] as LinearLayout?, os[16] as TextView?
    ), ClickHandler {
    /**
     * Dirty bits 0x1, 0x2, 0x4 and 0x8 mark observed fields 0–3, with 0x2 for the view model. 0x10
     * marks a full invalidation. The field starts with every bit set, and init replaces that with
     * 0x10.
     */
    var mDirtyFlags = -1L
    /**
     * The colour buttons come from slots 3–8 and have no holder in the base class, so they live
     * here. colorButtonN pairs with colorNListener and with ColorOption.COLOR_N in onClick.
     */
    val colorButton1: Button

    val colorButton2: Button

    val colorButton3: Button

    val colorButton4: Button

    val colorButton5: Button

    val colorButton6: Button

    /**
     * Slot 9. A click on it opens the mood selector through onClick case 8.
     */
    val contentFrame: DrawMeFrameLayout

    /**
     * Each listener carries the source id that onClick switches on. The ids are fixed in init.
     */
    val backListener: ClickListener
    val color6Listener: ClickListener
    val color4Listener: ClickListener
    val color2Listener: ClickListener
    val color3Listener: ClickListener
    val frameListener: ClickListener
    val color5Listener: ClickListener
    val color1Listener: ClickListener

    /**
     * 26 is the total slot count: 13 root, tagged or included views plus the 13 ids in
     * sViewsWithIds.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, view, mapBindings(bindingComponent, view, 26, sIncludes, sViewsWithIds))

    /**
     * Registers the presenter as observed field 1. Its later changes then reach onFieldChange with
     * localFieldId 1 and set bit 0x2.
     */
    override fun setPresenter(presenter: ShareContentPresenter?) {
        updateRegistration(1, presenter)
        mMoodViewModel = presenter
        synchronized(this) {
            // OR keeps the 0x10 that init set, so a presenter supplied before the first pass does
            // not cancel listener setup.
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        // 14 is the same variable id that setVariable accepts.
        notifyPropertyChanged(14)
        // executeBindings acts only on 0x10, so a pass caused by 0x2 alone binds the included rows
        // and rewires nothing.
        super.requestRebind()
    }

    /**
     * Pending if this binding or any of the three included rows has dirty bits. The lock covers
     * only this binding's own flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // The row checks run outside the lock because each row guards its own flags.
        if (moodOne.hasPendingBindings()) {
            return true
        }
        if (moodTwo.hasPendingBindings()) {
            return true
        }
        // Example: if this binding's flags are 0 and only moodTwo is pending, the result is true
        // after the second check, and moodThree is never asked.
        return if (moodThree.hasPendingBindings()) {
            true
        } else false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so any pending field bits are dropped.
            mDirtyFlags = 0x10
        }
        // The included rows are invalidated as well, so each of them reports pending bindings too.
        moodOne.invalidateAll()
        moodTwo.invalidateAll()
        moodThree.invalidateAll()
        requestRebind()
    }

    /**
     * Maps observed field slots to dirty bits: 0→0x1, 1→0x2, 2→0x4, 3→0x8. Only fieldId 0 is
     * recorded; any other property id returns false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onFlag1Changed(fieldId)
            1 -> return onFlag2Changed(fieldId)
            2 -> return onFlag4Changed(fieldId)
            // Slot 3 is handled inline with the same fieldId 0 rule that the helper methods use.
            3 -> return if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8
                }
                true
            } else {
                false
            }
        }
        return false
    }

    /**
     * Example: fieldId 0 on observed field 2 while the flags hold 0x2 ORs in 0x4, giving 0x6.
     */
    fun onFlag4Changed(fieldId: Int): Boolean {
        return if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4
            }
            true
        } else {
            false
        }
    }

    fun onFlag1Changed(fieldId: Int): Boolean {
        return if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
            }
            true
        } else {
            false
        }
    }

    /**
     * Used for the presenter slot. It ORs the bit in so that earlier pending bits survive.
     */
    fun onFlag2Changed(fieldId: Int): Boolean {
        return if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2
            }
            true
        } else {
            false
        }
    }

    /**
     * The same owner is forwarded to each included row, so all four bindings observe on one
     * lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        moodOne.setLifecycleOwner(lifecycleOwner)
        moodTwo.setLifecycleOwner(lifecycleOwner)
        moodThree.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only variable id 14 is handled. Null clears the presenter, and a value of another type fails
     * the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val handled: Boolean
        if (14 == variableId) {
            setPresenter(variable as ShareContentPresenter?)
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    /**
     * sourceId is the first ClickListener argument set in init: 1 is back, 2–7 are colours 1–6, 8
     * is the content frame. Every case does nothing while no presenter is set.
     */
    override fun onClick(sourceId: Int, view: View?) {
        // An id outside 1–8 matches no branch, and the click does nothing.
        when (sourceId) {
            1 -> {
                // The presenter is read into a local so the null check and the use see the same
                // instance.
                val moodViewModel: FragmentBase? = mMoodViewModel
                // Leaves the screen through navigateUp2 on the presenter's fragment. The cast
                // throws if that fragment is not a Fragment.
                moodViewModel?.let { (moodViewModel.fragment as Fragment).navigateUp2() }
            }
            2 -> {
                val moodViewModel: ShareContentPresenter? = mMoodViewModel
                // Cases 2–7 differ only in the ColorOption passed. sourceId minus 1 gives the
                // colour number, so id 4 gives COLOR_3.
                moodViewModel?.changeBackgroundColor(ColorOption.COLOR_1)
            }
            3 -> {
                val moodViewModel: ShareContentPresenter? = mMoodViewModel
                moodViewModel?.changeBackgroundColor(ColorOption.COLOR_2)
            }
            4 -> {
                val moodViewModel: ShareContentPresenter? = mMoodViewModel
                moodViewModel?.changeBackgroundColor(ColorOption.COLOR_3)
            }
            5 -> {
                val moodViewModel: ShareContentPresenter? = mMoodViewModel
                moodViewModel?.changeBackgroundColor(ColorOption.COLOR_4)
            }
            6 -> {
                val moodViewModel: ShareContentPresenter? = mMoodViewModel
                moodViewModel?.changeBackgroundColor(ColorOption.COLOR_5)
            }
            7 -> {
                val moodViewModel: ShareContentPresenter? = mMoodViewModel
                moodViewModel?.changeBackgroundColor(ColorOption.COLOR_6)
            }
            8 -> {
                val moodViewModel: ShareContentPresenter? = mMoodViewModel
                // Nothing runs while the presenter is null. The let block works on the local copy,
                // which cannot change mid-click.
                moodViewModel?.let {
                    // The mood selector comes from the presenter's binding, not from this one.
                    // getBinding must therefore return a FragmentShareContentBinding, or the cast
                    // throws.
                    val contentBinding: View = (moodViewModel.getBinding() as FragmentShareContentBinding).moodSelector
                    // The context is read from the presenter's fragment when the click happens, so
                    // it reflects the fragment's state at that moment.
                    val context = moodViewModel.fragment.context
                    // Opening the mood selector is wrapped in a DeferredAction and posted to the
                    // content layout's queue, so it runs after this click rather than inline.
                    contentBinding.post(DeferredAction(contentBinding, context, 1, ActionDispatcher(moodViewModel, 7)))
                }
            }
        }
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        // Flags are copied and cleared under the lock, so changes arriving during binding set
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // 0x10 is only set by invalidateAll(), so the click listeners are attached once
        if (dirtyFlags and 0x10L != 0L) {
            // Listeners are set only here. A later presenter change leaves them as they are,
            // because onClick looks up mMoodViewModel when a click arrives.
            backButton.setOnClickListener(backListener)
            colorButton1.setOnClickListener(color1Listener)
            colorButton2.setOnClickListener(color2Listener)
            colorButton3.setOnClickListener(color3Listener)
            colorButton4.setOnClickListener(color4Listener)
            colorButton5.setOnClickListener(color5Listener)
            colorButton6.setOnClickListener(color6Listener)
            contentFrame.setOnClickListener(frameListener)
        }
        // Included rows are bound on every pass, whatever bits were set.
        executeBindingsOn(moodOne)
        executeBindingsOn(moodTwo)
        executeBindingsOn(moodThree)
    }

    companion object {
        /**
         * Sized 26 to match the bindings array, so include positions up to 25 fall within range.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(26)
        /**
         * Filled once in the companion init and shared by every instance. The secondary
         * constructor passes it to mapBindings.
         */
        val sViewsWithIds: SparseIntArray

        init {
            // Slot 2 holds three includes of the same row layout. They map to slots 10–12 and are
            // passed to the base in that order.
            sIncludes.setIncludes(
                2,
                arrayOf("row_gratitude_details_entry", "row_gratitude_details_entry", "row_gratitude_details_entry"),
                intArrayOf(10, 11, 12),
                intArrayOf(R.layout.row_gratitude_details_entry, R.layout.row_gratitude_details_entry, R.layout.row_gratitude_details_entry)
            )
            // Views listed here get slots 13–25 for lookup only; no expressions are bound to them.
            sViewsWithIds = SparseIntArray()
            // The base constructor casts depend on these slots. Slot 15 is the content layout used
            // as moodSelector, 16 the prompt text, 17 the location text, 18 the notes layout and
            // 19 the message text.
            sViewsWithIds.put(R.id.toolbar, 13)
            sViewsWithIds.put(R.id.toolbar_title, 14)
            sViewsWithIds.put(R.id.content_layout, 15)
            sViewsWithIds.put(R.id.prompt_text, 16)
            sViewsWithIds.put(R.id.location_text, 17)
            sViewsWithIds.put(R.id.notes_affirmations_layout, 18)
            sViewsWithIds.put(R.id.message_text, 19)
            sViewsWithIds.put(R.id.color1, 20)
            sViewsWithIds.put(R.id.color2, 21)
            sViewsWithIds.put(R.id.color3, 22)
            sViewsWithIds.put(R.id.color4, 23)
            sViewsWithIds.put(R.id.color5, 24)
            sViewsWithIds.put(R.id.color6, 25)
        }
    }

    init {
        // The tags on mapped views are cleared once those views have been placed in os.
        backButton.setTag(null)
        setContainedBinding(moodOne)
        setContainedBinding(moodTwo)
        setContainedBinding(moodThree)
        gratitudeLayout.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        // Slots 3–8 hold the colour buttons in order, so colorButton1 is slot 3 and colorButton6
        // is slot 8.
        colorButton1 = os[3] as Button
        colorButton1.setTag(null)
        colorButton2 = os[4] as Button
        colorButton2.setTag(null)
        colorButton3 = os[5] as Button
        colorButton3.setTag(null)
        colorButton4 = os[6] as Button
        colorButton4.setTag(null)
        colorButton5 = os[7] as Button
        colorButton5.setTag(null)
        colorButton6 = os[8] as Button
        colorButton6.setTag(null)
        contentFrame = os[9] as DrawMeFrameLayout
        contentFrame.setTag(null)
        // Marks the root view as belonging to this binding.
        setRootTag(view)
        // The listeners are created out of field order, but each carries a fixed id. Ids 2–7
        // select colours 1–6 in onClick, so color4Listener carries 5.
        backListener = ClickListener(1, 0, this)
        color6Listener = ClickListener(7, 0, this)
        color4Listener = ClickListener(5, 0, this)
        color2Listener = ClickListener(3, 0, this)
        color3Listener = ClickListener(4, 0, this)
        frameListener = ClickListener(8, 0, this)
        color5Listener = ClickListener(6, 0, this)
        color1Listener = ClickListener(2, 0, this)
        // Runs last, after every listener field is assigned, because the 0x10 pass attaches them.
        invalidateAll()
    }
}
