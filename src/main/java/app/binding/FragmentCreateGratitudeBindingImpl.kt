/*
 * Binds the create-gratitude layout to a CreateGratitudePresenter, wiring three text buttons and
 * showing the current date in statusText. Construction maps 11 views, clears their binding tags,
 * creates the ClickListeners and calls invalidateAll, whose 0x2 bit makes the first
 * executeBindings attach them. setPresenter and presenter change notices set 0x1, and any pass
 * with either bit rewrites the date text. onClick reads the presenter at click time. The send path
 * checks for entries, looks up a country name, builds the gratitude and saves it through an Rx
 * chain, and the share path passes the gratitude on as JSON.
 */
package app.binding

import android.content.Context
import android.telephony.TelephonyManager
import android.util.SparseIntArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.internal.functions.Functions
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.fragments.gratitude.CreateGratitudeFragment
import com.google.gson.Gson
import listeners.ClickHandler
import listeners.ClickListener
import app.gratitude.loaders.DatabaseTask
import logging.Logger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import navigation.args.CreateGratitudeToShareArgs
import observers.SuccessObserver
import app.gratitude.presenters.CreateGratitudePresenter
import app.gratitude.presenters.GratitudeCallback
import app.gratitude.presenters.SubscribeAction
import io.reactivex.rxjava3.schedulers.Schedulers
import app.sheets.ActionCallback
import io.reactivex.rxjava3.core.Single
import app.ui.navigateWithDirections
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Binding for the share gratitude screen. It is built from 11 mapped views, so the indices in the
 * superclass call, the casts in init and VIEW_ID_TO_INDEX must all agree.
 */
class FragmentCreateGratitudeBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentCreateGratitudeBinding(
    bindingComponent,
    root,
    bindings[1] as TextView,
    bindings[7] as LinearLayout,
    bindings[3] as TextView,
    bindings[6] as TextView,
    bindings[4] as TextView,
    bindings[10] as TextView,
    bindings[8] as TextView,
    bindings[2] as TextView
), ClickHandler {
    /**
     * Dirty bits: 0x1 means the view model changed and 0x2 means a full rebind. Every access
     * happens under the lock on this object.
     */
    var dirtyFlags: Long = -1L

    /**
     * Attached in executeBindings: listener 1 on closeText, 2 on sendText and 3 on shareText.
     */
    val onClickListener1: ClickListener
    val onClickListener2: ClickListener
    val onClickListener3: ClickListener

    /**
     * mapBindings fills an 11-slot array from binding tags and VIEW_ID_TO_INDEX, and the primary
     * constructor casts each slot to its view type.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?): this(
            bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_ID_TO_INDEX)
    )

    init {
        // views that are only checked for their type
        bindings[9] as RelativeLayout
        bindings[5] as Toolbar
        // Binding tags are cleared from the mapped views once they are held as fields.
        this.closeText.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.sendText.setTag(null)
        this.shareText.setTag(null)
        this.statusText.setTag(null)
        setRootTag(root)
        // Each listener passes its id to onClick: 1 goes home, 2 sends and 3 opens sharing.
        onClickListener1 = ClickListener(1, 0, this)
        onClickListener2 = ClickListener(2, 0, this)
        onClickListener3 = ClickListener(3, 0, this)
        // The first pass always carries the full-rebind bit, so the click listeners get attached.
        invalidateAll()
    }

    /**
     * which is the id given to the ClickListener. An unknown id matches no branch, and every
     * branch does nothing while viewModel is null.
     */
    override fun onClick(which: Int, view: View?) {
        when (which) {
            1 -> {
                viewModel?.navigateHome()
            }
            // The keyboard is hidden before the entries are checked, so it closes even when the
            // snackbar is shown instead of saving.
            2 -> {
                // hide keyboard
                viewModel?.let { viewModel ->
                    val activity = (viewModel.host as CreateGratitudeFragment).baseActivity
                    // The content view is in the same window as the input fields, so its token
                    // closes the keyboard whichever field has focus.
                    val root = activity.findViewById(android.R.id.content) as View
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Flag 0 sets no HIDE_IMPLICIT_ONLY limit, so a keyboard the user opened
                    // explicitly closes too.
                    imm.hideSoftInputFromWindow(root.windowToken, 0)

                    // The list is only tested here and is not passed on; buildGratitude is called
                    // separately below.
                    val entries = viewModel.collectEntries()
                    // Sending needs at least one entry. A null or empty list adds the
                    // empty-gratitude row instead.
                    if (entries != null && entries.isNotEmpty()) {
                        // get country code from the SIM, else from the network
                        var countryCode: String? = null
                        val context = viewModel.host.context
                        // Nothing after an assignment to countryCode can throw, so any exception
                        // caught here leaves it null and the save still goes ahead with an empty
                        // country.
                        try {
                            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

                            // A SIM code that is not two letters, e.g. an empty string, fails the
                            // length check, and the network code is tried instead.
                            val countryCodeSim = tm.simCountryIso
                            // Only a two-letter code is used. It is lowercased with the root
                            // locale so the result does not depend on the device language.
                            if (countryCodeSim != null && countryCodeSim.length == 2) {
                                countryCode = countryCodeSim.lowercase(Locale.ROOT)
                            } else if(tm.phoneType != TelephonyManager.PHONE_TYPE_CDMA) {
                                // This branch is skipped on CDMA phones, so on those phones a
                                // missing SIM code leaves countryCode null.
                                val countryCodeNetwork = tm.networkCountryIso

                                if (countryCodeNetwork != null && countryCodeNetwork.length == 2) {
                                    countryCode = countryCodeNetwork.lowercase(Locale.ROOT)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // The code becomes a country name in the user's language, e.g. "de" gives
                        // "Germany" under an English locale.
                        val countryName = if(countryCode != null) {
                            val loc = Locale("", countryCode)
                            loc.getDisplayCountry(Locale.getDefault())
                        } else {
                            null
                        }
                        // An unknown country is passed as an empty string, not null.
                        val gratitude = viewModel.buildGratitude(countryName ?: "")

                        // In the chain below, doOnSuccess sits before subscribeOn and observeOn,
                        // so its action runs on the io thread right after DatabaseTask succeeds,
                        // before the result reaches the main thread. The doOnError consumer does
                        // nothing.
                        Logger.info("push gratitude: ${Gson().toJson(gratitude)}")

                        // The database task runs on the background scheduler and the completion
                        // callback runs on the main thread.
                        Single.fromCallable(DatabaseTask(5, viewModel, gratitude))
                            .doOnSuccess(SubscribeAction(ActionCallback(8, viewModel, gratitude), 0))
                            .doOnError(Functions.emptyConsumer())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(SuccessObserver(SubscribeAction(GratitudeCallback(viewModel, 3), 1)))
                    } else {
                        viewModel.showSnackbar(R.string.empty_gratitude)
                    }
                }
            }
            // Sharing needs at least one entry, as sending does. The gratitude is built with a
            // null country and passed on as JSON.
            3 -> {
                viewModel?.let { viewModel ->
                    if (!viewModel.collectEntries().isNullOrEmpty()) {
                        val gratitude = viewModel.buildGratitude(null)
                        // The share screen receives the whole gratitude as one JSON string inside
                        // CreateGratitudeToShareArgs.
                        val gratitudeStr = Gson().toJson(gratitude)
                        (viewModel.host as Fragment).navigateWithDirections(
                                CreateGratitudeToShareArgs(gratitudeStr)
                        )
                    } else {
                        viewModel.showSnackbar(R.string.empty_gratitude)
                    }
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
    override fun setPresenter(viewModel: CreateGratitudePresenter?) {
        // The presenter is registered under local id 0, so its changes reach onFieldChange.
        updateRegistration(0, viewModel)
        this.viewModel = viewModel
        synchronized(this) {
            // 1L.shl(0) is 0x1, the view-model bit, and OR-ing it in keeps a pending 0x2.
            dirtyFlags = dirtyFlags or (1L.shl(0))
        }
        // 14 is the variable id that setVariable accepts for the view model.
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    public override fun executeBindings() {
        // Flags are copied and cleared under the lock. A change arriving during this pass sets new
        // bits for the next pass.
        var dirtyFlags: Long = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        // Read once into a local so the null check and the rest of the pass see the same
        // presenter.
        val viewModel = this.viewModel
        var dateTextString: String? = null

        // The text shows the date at bind time in the default locale: full weekday, short month
        // and two-digit day. With a null view model the text is set to null.
        if ((dirtyFlags and 0x3L) != 0L && viewModel != null) {
            // None of the presenter's data is read; the presenter only decides whether the date is
            // shown.
            dateTextString = SimpleDateFormat("EEEE, MMM dd", Locale.getDefault()).format(Date())
        }
        // The click listeners depend on no variable, so only a full rebind attaches them.
        if ((dirtyFlags and 0x2L) != 0L) {
            this.closeText.setOnClickListener(this.onClickListener1)
            this.sendText.setOnClickListener(this.onClickListener2)
            this.shareText.setOnClickListener(this.onClickListener3)
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            // The date goes to statusText; dateText, mapped from sharing_privacy_text, is never
            // written here.
            TextViewBindingAdapter.setText(this.statusText, dateTextString)
        }
    }

    /**
     * True from any setPresenter call, change notice or invalidateAll until the next
     * executeBindings clears the bits.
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
        // Dropping a pending 0x1 loses nothing, since executeBindings tests 0x3 and so treats 0x2
        // as covering it. For example, 0x1 followed by invalidateAll leaves 0x2, which still
        // rewrites the date.
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Only local id 0, the presenter registered in setPresenter, is observed; other ids return
     * false and request no rebind.
     */
    public override fun onFieldChange(localFieldId: Int, _viewModel: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                // The cast accepts null, so a notice about a cleared presenter still reaches
                // onChangeViewModel.
                return onChangeViewModel(_viewModel as CreateGratitudePresenter?, fieldId)
            }
        }
        return false
    }

    /**
     * Field id 0 stands for any property. Returning true makes the change request a rebind.
     */
    private fun onChangeViewModel(viewModel: CreateGratitudePresenter?, fieldId: Int): Boolean {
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
     * Returns false for any id but 14, so generic callers learn this layout has no such variable.
     * A value for 14 that is not a presenter throws on the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            14 -> {
                setPresenter(variable as CreateGratitudePresenter?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * Slots 5 to 10 are found by view id. Slots 0 to 4 are not listed here and are filled from the
     * views' binding tags.
     */
    companion object {
        val VIEW_ID_TO_INDEX = SparseIntArray()
        init {
            VIEW_ID_TO_INDEX.put(R.id.toolbar, 5)
            VIEW_ID_TO_INDEX.put(R.id.prompt_text, 6)
            VIEW_ID_TO_INDEX.put(R.id.gratitudes_list_layout, 7)
            VIEW_ID_TO_INDEX.put(R.id.tap_to_return_text, 8)
            VIEW_ID_TO_INDEX.put(R.id.bottom_actions_container, 9)
            // Slot 10 becomes the superclass's dateText and slot 8 its countText.
            VIEW_ID_TO_INDEX.put(R.id.sharing_privacy_text, 10)
        }
    }
}
