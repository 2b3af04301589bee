/*
 * Binds the reminder settings layout to a ReminderSettingsPresenter. Construction maps 12 views,
 * keeps the back button and both reminder rows, clears binding tags, creates four ClickListeners
 * and calls invalidateAll. Rows and switches route through onClick to the presenter that is
 * current at click time. setViewModel and presenter change notices set 0x1, and any pass with 0x1
 * or 0x2 repoints the back handler at the presenter and recomputes switch visibility. Row and
 * switch listeners are attached only on a 0x2 pass.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.daltania.gratitudeplus.R
import listeners.ClickHandler
import listeners.ClickListener
import app.gratitude.loaders.ReminderSettingsPresenter
import loaders.ReminderType

/**
 * Binding for the reminder settings screen. It is built from 12 mapped views, so the indices in
 * the superclass call, the casts in init and VIEW_ID_TO_INDEX must agree.
 */
class FragmentDailyRemindersBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : SettingsBindingBase(
    bindingComponent,
    root,
    bindings[9] as TextView,
    bindings[11] as TextView,
    bindings[3] as Switch,
    bindings[5] as Switch
), ClickHandler {
    /**
     * Dirty bits: 0x1 means the view model changed and 0x2 means a full rebind. All access happens
     * under the lock on this object.
     */
    var dirtyFlags: Long = -1L

    /**
     * This is created once and kept across passes; each pass sets its presenter to the current
     * view model.
     */
    var presenterHandler: app.auth.ClickHandler<Any>? = null

    /**
     * Slot 1. Its listener is presenterHandler, which is set on every 0x1 or 0x2 pass rather than
     * once.
     */
    val backButton: ImageButton
    /**
     * Slot 2 is the first reminder's row and slot 4 the second's; executeBindings gives each row
     * the time-picker listener for its reminder.
     */
    val reminder1Container: RelativeLayout
    val reminder2Container: RelativeLayout
    val onClickListener1: ClickListener
    val onClickListener2: ClickListener
    val onClickListener3: ClickListener
    val onClickListener4: ClickListener

    /**
     * mapBindings fills a 12-slot array from binding tags and VIEW_ID_TO_INDEX, which the primary
     * constructor casts.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?): this(
            bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, VIEW_ID_TO_INDEX)
    )

    init {
        // views that are only checked for their type
        bindings[8] as ImageButton
        bindings[10] as ImageButton
        bindings[6] as Toolbar
        bindings[7] as TextView
        (bindings[0] as LinearLayout).setTag(null)
        this.backButton = bindings[1] as ImageButton
        this.backButton.setTag(null)
        this.reminder1Container = bindings[2] as RelativeLayout
        this.reminder1Container.setTag(null)
        this.reminder2Container = bindings[4] as RelativeLayout
        this.reminder2Container.setTag(null)
        this.reminderSwitch.setTag(null)
        this.notifySwitch.setTag(null)
        setRootTag(root)
        // Listener ids: 1 and 3 open the time picker for the first and second reminder, and 2 and
        // 4 cancel them.
        onClickListener3 = ClickListener(3, 0, this)
        onClickListener4 = ClickListener(4, 0, this)
        onClickListener1 = ClickListener(1, 0, this)
        onClickListener2 = ClickListener(2, 0, this)
        // Called after all four listeners are assigned, so the first pass finds them set; its 0x2
        // replaces the initial all-ones flags.
        invalidateAll()
    }

    /**
     * which is the ClickListener id. Ids outside 1 to 4 are ignored, and nothing happens while
     * viewModel is null.
     */
    override fun onClick(which: Int, view: View?) {
        when (which) {
            1 -> {
                // The clicked view is passed on with !!, so a null view throws here.
                viewModel?.showTimePicker(view!!, ReminderType.REMINDER1)
            }
            2 -> {
                // reminderSwitch carries this listener and notifySwitch carries the one for id 4,
                // so each switch cancels its own reminder rather than toggling it.
                viewModel?.cancelReminder(view!!, ReminderType.REMINDER1)
            }

            3 -> {
                viewModel?.showTimePicker(view!!, ReminderType.REMINDER2)
            }
            4 -> {
                viewModel?.cancelReminder(view!!, ReminderType.REMINDER2)
            }
        }
    }

    /**
     * Sets the variable value for viewModel in the binding. This allows assigning values to
     * variables in the &lt;data&gt; tag of a given layout.
     *
     * @param viewModel the value to assign to the variable viewModel
     */
    override fun setViewModel(viewModel: ReminderSettingsPresenter?) {
        // The order is: re-register the observed presenter under local id 0, store it, mark 0x1,
        // notify id 14, then request a rebind.
        updateRegistration(0, viewModel)
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or (1L.shl(0))
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    /**
     * Flags are copied and cleared in one locked step, so a bit set during the pass is kept for
     * the next one.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var viewModelOnBackActionPresenterHandler0: app.auth.ClickHandler<Any>? = null
        var viewModelOnBackActionPresenterHandler1 = false
        var viewModelOnBackActionPresenterHandler2 = false
        // Either bit recomputes the back listener and the switch visibility.
        if ((dirtyFlags and 0x3L) != 0L && viewModel != null) {
            // reuse one back click listener and point it at the current presenter
            viewModelOnBackActionPresenterHandler0 = presenterHandler
            // The handler is built with argument 10 only on the first pass that has a presenter,
            // and is then reused. Swapping presenters keeps the same listener object on backButton
            // and changes only its target.
            if(viewModelOnBackActionPresenterHandler0 == null) {
                viewModelOnBackActionPresenterHandler0 = app.auth.ClickHandler<Any>(10)
                presenterHandler = viewModelOnBackActionPresenterHandler0
            }
            viewModelOnBackActionPresenterHandler0.target = viewModel
            // Each switch is visible only while its reminder exists.
            viewModelOnBackActionPresenterHandler2 = viewModel.hasReminder(ReminderType.REMINDER1)
            viewModelOnBackActionPresenterHandler1 = viewModel.hasReminder(ReminderType.REMINDER2)
        }
        // With a null view model the back button gets a null listener and both switches are
        // hidden.
        if ((dirtyFlags and 0x3L) != 0L) {
            this.backButton.setOnClickListener(viewModelOnBackActionPresenterHandler0)
            // GONE rather than INVISIBLE, so a hidden switch takes no space in the layout.
            this.reminderSwitch.visibility = if (viewModelOnBackActionPresenterHandler2) View.VISIBLE else View.GONE
            this.notifySwitch.visibility = if (viewModelOnBackActionPresenterHandler1) View.VISIBLE else View.GONE
        }
        // The numbered listeners depend on no variable, so only a full rebind attaches them.
        if ((dirtyFlags and 0x2L) != 0L) {
            this.reminder1Container.setOnClickListener(this.onClickListener1)
            this.reminder2Container.setOnClickListener(this.onClickListener3)
            this.reminderSwitch.setOnClickListener(this.onClickListener2)
            this.notifySwitch.setOnClickListener(this.onClickListener4)
        }
    }

    /**
     * True from any setViewModel call, change notice or invalidateAll until executeBindings clears
     * the bits.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * This replaces all bits with 0x2 rather than adding to them.
     */
    override fun invalidateAll() {
        // A pending 0x1 is lost, but executeBindings tests 0x3, so 0x2 redoes everything 0x1
        // would. For example, 0x1 followed by invalidateAll leaves 0x2, which still recomputes the
        // switches.
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Only local id 0, the presenter registered in setViewModel, is observed; other ids return
     * false.
     */
    public override fun onFieldChange(localFieldId: Int, _viewModel: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModel(_viewModel as ReminderSettingsPresenter?, fieldId)
            }
        }
        return false
    }

    /**
     * Field id 0 stands for any property. It marks 0x1, and returning true requests a rebind.
     */
    private fun onChangeViewModel(viewModel: ReminderSettingsPresenter?, fieldId: Int): Boolean {
        when (fieldId) {
            // any property of the view model
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or (1L.shl(0))
                }
                return true
            }
        }
        return false
    }

    /**
     * Returns false for ids other than 14; a value for 14 that is not a ReminderSettingsPresenter
     * throws on the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            14 -> {
                setViewModel(variable as ReminderSettingsPresenter?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * Slots 6 to 11 are found by view id and slots 0 to 5 come from binding tags. Slots 9 and 11
     * go to SettingsBindingBase, while slots 6, 7, 8 and 10 are only type-checked in init.
     */
    companion object {
        val VIEW_ID_TO_INDEX = SparseIntArray()
        init {
            VIEW_ID_TO_INDEX.put(R.id.toolbar, 6)
            VIEW_ID_TO_INDEX.put(R.id.toolbar_title, 7)
            VIEW_ID_TO_INDEX.put(R.id.reminder_icon1, 8)
            VIEW_ID_TO_INDEX.put(R.id.reminder_text1, 9)
            VIEW_ID_TO_INDEX.put(R.id.reminder_icon2, 10)
            VIEW_ID_TO_INDEX.put(R.id.reminder_text2, 11)
        }
    }
}
