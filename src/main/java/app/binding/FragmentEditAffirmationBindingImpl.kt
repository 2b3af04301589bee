/*
 * Binds the edit-affirmation layout to an EditAffirmationPresenter and handles two clicks: one
 * navigates up from the presenter's fragment, and the other saves the edited text. Construction
 * maps 6 views, clears binding tags, creates both ClickListeners and calls invalidateAll, whose
 * 0x2 bit lets the first executeBindings attach them. setViewModel and presenter change notices
 * set 0x1, but no view depends on the presenter, so later passes change nothing. The save builds a
 * new Affirmation, writes it on the io scheduler and hands the observer to the presenter.
 */
package app.binding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import affirmations.AffirmationSaver
import affirmations.CallbackAdapter
import affirmations.EditAffirmationPresenter
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.fragments.affirmation.EditAffirmationFragment
import com.daltania.gratitudeplus.models.Affirmation
import listeners.ClickHandler
import listeners.ClickListener
import app.gratitude.loaders.DatabaseTask
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import observers.SuccessObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Single
import app.ui.navigateUp2

/**
 * Binding for the edit affirmation screen. It is built from 6 mapped views, so the indices in the
 * superclass call, the casts in init and VIEW_ID_TO_INDEX must agree.
 */
class FragmentEditAffirmationBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentEditAffirmationBinding(
    bindingComponent,
    root,
    bindings[5] as EditText,
    bindings[1] as ImageButton,
    bindings[2] as TextView
), ClickHandler {
    /**
     * Dirty bits: 0x1 means the view model changed and 0x2 means a full rebind. All access happens
     * under the lock on this object.
     */
    var dirtyFlags: Long = -1L

    /**
     * Attached in executeBindings: listener 1 on submitButton and listener 2 on forgotText.
     */
    val onClickListener1: ClickListener
    val onClickListener2: ClickListener

    /**
     * mapBindings fills a 6-slot array from binding tags and VIEW_ID_TO_INDEX, which the primary
     * constructor casts.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?): this(
            bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_ID_TO_INDEX)
    )

    init {
        // views that are only checked for their type
        bindings[3] as Toolbar
        bindings[4] as TextView
        this.submitButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.forgotText.setTag(null)
        setRootTag(root)
        // Listener 1 navigates up, and listener 2 hides the keyboard and saves.
        onClickListener1 = ClickListener(1, 0, this)
        onClickListener2 = ClickListener(2, 0, this)
        // Called after both listeners are assigned; its 0x2 replaces the initial all-ones flags.
        invalidateAll()
    }

    /**
     * which is the ClickListener id. Other ids are ignored, and nothing happens while viewModel is
     * null.
     */
    override fun onClick(which: Int, view: View?) {
        when (which) {
            1 -> {
                // navigate back
                viewModel?.let { viewModel ->
                    (viewModel.host as Fragment).navigateUp2()
                }
            }
            // The saved Affirmation keeps the roomId and scheduledWorkId of currentAffirmation and
            // takes its text, trimmed, from the presenter's binding, so for example "  Be kind "
            // is saved as "Be kind".
            2 -> {
                // save the edited affirmation
                viewModel?.let { viewModel ->
                    // hide keyboard
                    val activity = (viewModel.host as EditAffirmationFragment).baseActivity
                    // The presenter's host must be an EditAffirmationFragment, or the cast throws
                    // before the keyboard is hidden.
                    val root = activity.findViewById(android.R.id.content) as View
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(root.windowToken, 0)

                    // same affirmation with the trimmed text of the input
                    val updatedAffirmation = Affirmation(
                            viewModel.currentAffirmation.roomId,
                            (viewModel.binding as FragmentEditAffirmationBinding).emailEdit.text.toString().trim()
                    )
                    // copy job mapping
                    updatedAffirmation.scheduledWorkId = viewModel.currentAffirmation.scheduledWorkId

                    // The save runs on the background scheduler and its result is observed on the
                    // main thread.
                    val task = Single.fromCallable(DatabaseTask(2, updatedAffirmation, viewModel))
                        .subscribeOn(Schedulers.io())
                        // observe result on main thread
                        .observeOn(AndroidSchedulers.mainThread())
                    // Each click subscribes anew, so two quick clicks start two saves and
                    // saveObserver ends up holding the later observer.
                    val observer = SuccessObserver(CallbackAdapter(4, AffirmationSaver(viewModel, 0)))
                    task.subscribe(observer)
                    // The presenter keeps a reference to the observer of the running save.
                    viewModel.saveObserver = observer
                }
            }
        }
    }

    /**
     * Sets the variable value for viewModel in the binding. This allows assigning values to
     * variables in the &lt;data&gt; tag of a given layout.
     *
     * @param viewModel the value to assign to the variable viewModel
     */
    override fun setViewModel(viewModel: EditAffirmationPresenter?) {
        // The presenter is registered under local id 0, so its changes reach onFieldChange.
        updateRegistration(0, viewModel)
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or (1L.shl(0))
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        // Only the full-rebind bit is read here. A view-model change sets 0x1, which this pass
        // clears without updating any view.
        if ((dirtyFlags and 0x2L) != 0L) {
            this.submitButton.setOnClickListener(this.onClickListener1)
            this.forgotText.setOnClickListener(this.onClickListener2)
        }
    }

    /**
     * Stays true after setViewModel until the next pass clears 0x1, even though that pass updates
     * no view.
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
        // Overwriting a pending 0x1 loses nothing, since executeBindings never reads that bit.
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Local id 0 is the presenter registered in setViewModel; changes from any other id are
     * ignored.
     */
    public override fun onFieldChange(localFieldId: Int, _viewModel: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModel(_viewModel as EditAffirmationPresenter?, fieldId)
            }
        }
        return false
    }

    /**
     * Field id 0 means any property changed. It marks 0x1 and returns true, which schedules a pass
     * that only clears the bit; other field ids return false.
     */
    private fun onChangeViewModel(viewModel: EditAffirmationPresenter?, fieldId: Int): Boolean {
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
     * Returns true only for id 14, which setViewModel also reports; a value that is not a
     * presenter throws on the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            14 -> {
                setViewModel(variable as EditAffirmationPresenter?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * Slots 3 to 5 are found by view id and slots 0 to 2 come from binding tags. Slot 5,
     * affirmation_text, becomes emailEdit.
     */
    companion object {
        val VIEW_ID_TO_INDEX = SparseIntArray()
        init {
            VIEW_ID_TO_INDEX.put(R.id.toolbar, 3)
            VIEW_ID_TO_INDEX.put(R.id.toolbar_title, 4)
            VIEW_ID_TO_INDEX.put(R.id.affirmation_text, 5)
        }
    }
}
