/*
 * Concrete form binding that also acts as the ClickHandler for its two ClickListener instances,
 * dispatching on source id 1 to navigate up and on 2 to save. Construction maps six slots, clears
 * lookup tags, creates both listeners and then invalidates, so the first executeBindings attaches
 * them through the 0x2 bit. setViewModel registers the presenter and sets 0x1, but only 0x2 drives
 * executeBindings, and the presenter is read only when a click arrives. The save path checks the
 * trimmed text, hides the keyboard and builds an Affirmation. It then either shows the reminder
 * dialog or starts a save whose completion is routed to AffirmationCallback.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.fragment.app.Fragment
import affirmations.AffirmationCallback
import affirmations.CallbackAdapter
import affirmations.CreateAffirmationPresenter
import app.gratitude.loaders.FragmentBase
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.fragments.affirmation.CreateAffirmationFragment
import com.daltania.gratitudeplus.models.Affirmation
import listeners.ClickHandler
import listeners.ClickListener
import com.google.android.material.snackbar.Snackbar
import tasks.CompleteListenerWrapper
import app.ui.navigateUp2

/**
 * os[5] is the affirmation text field, passed to the base as emailEdit. os[1] and os[2] become
 * submitButton and forgotText.
 */
class FragmentCreateAffirmationBindingImpl private constructor(bindingComponent: DataBindingComponent?, view: View, os: Array<Any?>) :
    FragmentCreateAffirmationBinding(bindingComponent, view, os[5] as EditText?, os[1] as ImageButton?, os[2] as TextView?), ClickHandler {
    /**
     * 0x1 marks the view model, and 0x2 marks a full invalidation.
     */
    var mDirtyFlags = -1L
    /**
     * These are assigned in the init block with source ids 1 and 2, and attached in
     * executeBindings.
     */
    val backListener: ClickListener
    val saveListener: ClickListener

    /**
     * Slots 0–2 are the root and tagged views, and 3–5 are the ids in sViewsWithIds. There are no
     * included layouts.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, sViewsWithIds))

    override fun setViewModel(viewModel: CreateAffirmationPresenter?) {
        // The presenter is observed as field 0, so its changes set bit 0x1 through onFieldChange.
        updateRegistration(0, viewModel)
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        // 14 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, dropping a pending 0x1 bit.
            mDirtyFlags = 0x2
        }
        requestRebind()
    }

    /**
     * Only field 0 with fieldId 0 is recorded; anything else returns false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Field id 0 is the data-binding id for a change to all properties of the observed
            // presenter.
            0 -> return if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1
                }
                true
            } else {
                false
            }
        }
        return false
    }

    /**
     * Only variable id 14 is handled. Null clears the view model, and another type fails the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val handled: Boolean
        if (14 == variableId) {
            setViewModel(variable as CreateAffirmationPresenter?)
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    override fun onClick(sourceId: Int, view: View?) {
        when (sourceId) {
            1 -> {
                // The presenter is handled here as a FragmentBase. With no presenter set, the
                // click does nothing.
                val moodViewModel: FragmentBase? = this.viewModel
                // The cast throws ClassCastException if the presenter's fragment is not a
                // Fragment.
                moodViewModel?.let { (moodViewModel.fragment as Fragment).navigateUp2() }
            }
            2 -> {
                // With a null presenter, the whole save click is ignored.
                val viewModel: CreateAffirmationPresenter? = this.viewModel
                if (viewModel != null) {
                    // Blank input, including whitespace only, just shows the message and saves
                    // nothing.
                    if ((viewModel.getBinding() as FragmentCreateAffirmationBinding).emailEdit.text.toString().trim().isBlank()) {
                        // The message is anchored on the binding's root view and nothing is
                        // stored.
                        Snackbar.make(viewModel.getBinding().root, "Empty Affirmation", Snackbar.LENGTH_SHORT).show()
                    } else {
                        val activity = (viewModel.fragment as CreateAffirmationFragment).baseActivity
                        val view1: View = activity.findViewById(android.R.id.content)
                        // "input_method" is the InputMethodManager service name. The keyboard is
                        // hidden using the window token of the activity's content view.
                        val imm: InputMethodManager = activity.getSystemService("input_method") as InputMethodManager
                        // Flag value 0 asks for a plain hide, and the boolean result is not
                        // checked.
                        imm.hideSoftInputFromWindow(view1.windowToken, 0)
                        // The stored content is trimmed, the same value the blank check tested.
                        viewModel.affirmation = Affirmation(
                            title = (viewModel.getBinding() as FragmentCreateAffirmationBinding).emailEdit.text.toString().trim()
                        )
                        // With active reminders, the dialog is shown instead of saving here.
                        if (viewModel.userSession.hasActiveReminders()) {
                            viewModel.showReminderDialog()
                        } else {
                            // The save result reaches AffirmationCallback through the completion
                            // listener once the task finishes.
                            val task = viewModel.save()
                            val callback = AffirmationCallback(viewModel, 0)
                            val adapter = CallbackAdapter(0, callback)
                            task.addOnCompleteListener(CompleteListenerWrapper(adapter))
                        }
                    }
                }
            }
        }
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        // Taking a snapshot and clearing it under the lock means a bit set during the pass
        // schedules a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0x0
        }
        // submitButton gets the back listener (id 1), and forgotText gets the save listener (id
        // 2).
        if (dirtyFlags and 0x2L != 0L) {
            // Tracing the flags: init replaces the initial -1 with 2, so the first pass sees 0x2
            // and attaches both listeners. A later setViewModel leaves only 0x1, which skips this
            // block.
            submitButton.setOnClickListener(backListener)
            forgotText.setOnClickListener(saveListener)
        }
    }

    companion object {
        /**
         * This is filled once when the companion object is initialised, before any instance maps
         * its views.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.toolbar, 3)
            sViewsWithIds.put(R.id.toolbar_title, 4)
            sViewsWithIds.put(R.id.affirmation_text, 5)
        }
    }

    init {
        // The lookup tags of the views found by tag are cleared after mapping has read them.
        submitButton.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        forgotText.setTag(null)
        // This ties the root view to this binding, so a lookup from the view finds it.
        setRootTag(view)
        // Source ids 1 and 2 are the values that onClick switches on.
        backListener = ClickListener(1, 0, this)
        saveListener = ClickListener(2, 0, this)
        // Sets 0x2 after both listeners exist, so the first executeBindings attaches them.
        invalidateAll()
    }
}
