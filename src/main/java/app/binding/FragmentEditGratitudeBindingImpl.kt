/*
 * Connects an edit screen's views to an EditGratitudePresenter: it writes the entry's date into
 * one text view and turns clicks on two views into back navigation or a save. A presenter set
 * through setVariable or setPresenter is registered as observable slot 0, so its field-0 changes
 * set bit 0x1 and queue a rebind. executeBindings then takes the bits and updates only the views
 * they cover. Saving reads the typed rows, builds a Gratitude and stores it on an IO thread before
 * reporting back on the main thread.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import listeners.ClickHandler
import listeners.ClickListener
import app.gratitude.presenters.EditGratitudePresenter
import app.ui.PromptMode
import app.ui.NavigationExtKt
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.fragments.gratitude.EditGratitudeFragment
import com.daltania.gratitudeplus.models.Gratitude
import java.text.SimpleDateFormat
import java.util.Locale
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import observers.SuccessObserver

/**
 * Binds the edit screen to an EditGratitudePresenter. The base-class views come from mapBindings
 * slots, so each index here must match viewIndexMap and the layout's tagged views.
 */
class FragmentEditGratitudeBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<out Any?>
) : FragmentEditGratitudeBinding(
    bindingComponent, view, bindings[1] as TextView, bindings[6] as LinearLayout,
    bindings[3] as TextView, bindings[5] as TextView, bindings[7] as TextView, bindings[2] as TextView
), ClickHandler {

    /**
     * Bit 0x1 marks a replaced or changed view model, and 0x2 a full invalidate. It starts at -1
     * so every bit is set until invalidateAll runs.
     */
    var dirtyFlags: Long = -1
    /**
     * Both are built once in init and attached only on a full invalidate. titleText gets the back
     * listener and nameText gets the save listener.
     */
    val backClickListener: ClickListener
    val saveClickListener: ClickListener

    /**
     * Slots 0 to 3 are not in viewIndexMap, so they are the layout's tagged views, and their tags
     * are nulled once mapped. setRootTag then marks the root view with this binding.
     */
    init {
        titleText.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        nameText.tag = null
        dateText.tag = null
        setRootTag(view)

        // listeners
        saveClickListener = ClickListener(2, 0, this)
        // Source ids 1 and 2 come back through onClick and must match its branches.
        backClickListener = ClickListener(1, 0, this)

        // Sets only 0x2, so the first pass attaches the listeners and writes the date if a view
        // model is already present.
        invalidateAll()
    }

    /**
     * This is the public entry point. mapBindings collects the view tree into an 8-slot array, and
     * the private constructor casts the slots, so a layout with a different view type at a used
     * slot fails with ClassCastException.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIndexMap)
    )

    /**
     * Assigning rather than OR-ing drops a pending 0x1, but 0x2 lies inside the 0x3 mask, so the
     * date is still rewritten.
     */
    override fun invalidateAll() {
        synchronized(this) {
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
     * Only variable id 14 is accepted. Any other id is reported as not set.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            14 -> setPresenter(variable as EditGratitudePresenter?)
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * The registration moves to the new presenter, or is dropped for null, before the field is
     * written. Bit 0x1 and notification id 14 come before the rebind request, so the next pass
     * reads the new value.
     */
    override fun setPresenter(viewModel: EditGratitudePresenter?) {
        // Registers the presenter as local field 0, so its property changes reach onFieldChange.
        updateRegistration(0, viewModel)
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    /**
     * Slot 0 is the only observable ever registered. Any other slot returns false and schedules
     * nothing.
     */
    override fun onFieldChange(localFieldId: Int, otherObservable: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewModel(otherObservable as EditGratitudePresenter?, fieldId)
            else -> false
        }
    }

    private fun onChangeViewModel(viewModel: EditGratitudePresenter?, fieldId: Int): Boolean {
        // Only field id 0 marks the view model dirty. Other field ids are ignored and return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Flags are copied and cleared under the lock, so a change made during binding queues
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var dateString: String? = null
        val viewModel = viewModel
        // Mask 0x3 joins bit 0x1 and bit 0x2, so the date is recomputed after either a presenter
        // change or a full invalidate.
        if (dirtyFlags and 0x3L != 0L && (viewModel != null)) {
            // The timestamp is in seconds and the formatter takes milliseconds, e.g. 1500000000
            // becomes 1500000000000.
            val numericDate = viewModel.currentGratitude.timestamp * 1000
            // A new formatter is built on each pass with the default locale, so the month name
            // follows the device language at binding time.
            dateString =
                SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault()).format(numericDate)
        }
        // Listeners never change, so they are set only on a full invalidate.
        if (dirtyFlags and 0x2L != 0L) {
            titleText.setOnClickListener(backClickListener)
            nameText.setOnClickListener(saveClickListener)
        }
        // Without a view model dateString stays null, and the date text is cleared.
        if ((dirtyFlags and 0x3L) != 0L) {
            TextViewBindingAdapter.setText(dateText, dateString)
        }
    }

    /**
     * Id 1 goes back and id 2 saves. Both do nothing while no view model is set.
     */
    override fun onClick(sourceId: Int, view: View?) {
        when (sourceId) {
            1 -> {
                viewModel?.let {
                    // The presenter's fragment is the navigation source, and this branch pops back
                    // without saving anything.
                    NavigationExtKt.navigateUp(it.fragment)
                }
            }

            2 -> {
                // The presenter's fragment must be an EditGratitudeFragment. The cast below throws
                // otherwise, before the keyboard is touched or anything is saved.
                viewModel?.let { presenter ->
                    val activity = (presenter.fragment as EditGratitudeFragment).hostActivity()
                    val contentView = activity.findViewById<View>(android.R.id.content)
                    val inputManager = activity.getSystemService("input_method") as InputMethodManager
                    // Flag 0 hides the keyboard however it was opened. The token comes from the
                    // activity's content view.
                    inputManager.hideSoftInputFromWindow(contentView.windowToken, 0)

                    val timestamp = presenter.currentGratitude.timestamp
                    // The prompt is looked up in the presenter's preferences under the PROMPT
                    // constant's name, not read from the prompt text view.
                    val prompt = presenter.preferences.getText(PromptMode.PROMPT.name)

                    // collect the trimmed text of every gratitude row in the list
                    val listLayout: ViewGroup =
                        (presenter.binding as FragmentEditGratitudeBinding).gratitudesListLayout
                    val texts = ArrayList<String>()
                    // The count must be non-null. The list must hold at least that many rows, each
                    // with a gratitude_text field; extra rows are ignored.
                    val count = presenter.counter.get()!!
                    // With a count of 3, rows 0, 1 and 2 are read in order, so texts keeps the
                    // on-screen row order. A blank row adds an empty string rather than being
                    // skipped.
                    for (index in 0 until count) {
                        texts.add(
                            listLayout.getChildAt(index).findViewById<EditText>(R.id.gratitude_text)
                                .text.toString().trim()
                        )
                    }

                    // The existing timestamp is reused, so the edit keeps the entry's original
                    // date.
                    val gratitude = Gratitude(entries = texts, prompt = prompt, timestamp = timestamp)
                    // The user id comes from the presenter's session and is set after
                    // construction, not passed to the constructor.
                    gratitude.userID = presenter.userSession.userId()

                    // save asynchronously and keep the subscription on the presenter
                    val single = Single.fromCallable { presenter.saveGratitude(gratitude) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                    val observer = SuccessObserver { presenter.onGratitudeSaved(gratitude) }
                    // fromCallable defers saveGratitude until this subscribe call, so the write
                    // runs on an IO thread. The observer's callback, which calls onGratitudeSaved,
                    // is delivered on the main thread.
                    single.subscribe(observer)
                    presenter.saveDisposable = observer
                }
            }
        }
    }

    companion object {
        /**
         * Only views found by id are listed. In the constructor, slot 5 becomes promptText, 6
         * becomes gratitudesListLayout and 7 becomes bioText, while slot 4 is mapped but not
         * handed to the base class.
         */
        @JvmStatic
        val viewIndexMap = SparseIntArray().apply {
            put(R.id.toolbar, 4)
            put(R.id.prompt_text, 5)
            put(R.id.gratitudes_list_layout, 6)
            put(R.id.tap_to_return_text, 7)
        }
    }
}
