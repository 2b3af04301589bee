/*
 * Binds the login screen's buttons to a LoginPresenter and handles their taps. Four ClickListener
 * objects built in the constructor route taps to onClick. onClick chooses by id between going
 * back, opening the forgot-password input dialog, and checking the e-mail and password before a
 * sign-in call. setPresenter registers the presenter as observable slot 0 and marks bit 1, and
 * invalidateAll marks bit 2. executeBindings attaches the listeners only on bit 2, since the
 * presenter is read at click time.
 */
package app.binding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import listeners.ClickHandler
import listeners.ClickListener
import com.rafakob.drawme.DrawMeButton
import com.rafakob.drawme.DrawMeEditText
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.fragments.LoginFragment
import logging.Logger
import com.google.android.material.snackbar.Snackbar
import viewmodel.DialogAction
import viewmodel.FailureListener
import app.gratitude.loaders.LoginPresenter
import app.gratitude.loaders.ListenerAdapter

/**
 * Binding for the login screen. Dirty bit 1 marks an editState change and bit 2 marks a full
 * invalidation. Clicks on the bound views reach onClick with the ClickListener id.
 */
class FragmentLoginBindingImpl : FragmentLoginBinding, ClickHandler {

    /**
     * Starts as -1 (all bits set), so the binding reports pending work until the first
     * executeBindings.
     */
    var mDirtyFlags: Long = -1

    /**
     * All four share this binding as handler, and only the id differs.
     */
    val mDialogCallback: ClickListener
    val mLoginCallback: ClickListener
    val mBackCallback: ClickListener
    val mCloseCallback: ClickListener

    /**
     * mapBindings fills 9 slots. Slots 5–8 come from sViewsWithIds, and the constructor reads
     * slots 7 and 8 as the email and password fields.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds))

    private constructor(bindingComponent: DataBindingComponent?, root: View, mapBindings: Array<Any?>) : super(bindingComponent, root,
        mapBindings[1] as ImageButton?,
        mapBindings[2] as TextView?,
        mapBindings[7] as DrawMeEditText?,
        mapBindings[4] as DrawMeButton?,
        mapBindings[3] as TextView?,
        mapBindings[8] as DrawMeEditText?) {
        // Repeats the field's initial -1. invalidateAll below then narrows it to 2.
        this.mDirtyFlags = -1
        (mapBindings[0] as ConstraintLayout).tag = null
        // Slots 1 to 4 came from tags and are cleared here. Slots 7 and 8 came from ids in
        // sViewsWithIds.
        this.closeButton.tag = null
        this.titleText.tag = null
        this.saveButton.tag = null
        this.counterText.tag = null

        // Each id picks an onClick branch: 1 and 2 navigate back, 3 shows the forgot dialog, and 4
        // attempts a login.
        this.mDialogCallback = ClickListener(3, 0, this)
        this.mLoginCallback = ClickListener(4, 0, this)
        this.mBackCallback = ClickListener(1, 0, this)
        this.mCloseCallback = ClickListener(2, 0, this)
        setRootTag(root)
        // invalidateAll runs last, after all four callbacks exist, so the first executeBindings
        // attaches non-null listeners.
        invalidateAll()
    }

    /**
     * Pending only while some dirty bit is set. The -1 from construction counts as pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0.toLong()) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Only bit 2 is set, and that is the bit executeBindings checks before attaching click
            // listeners.
            this.mDirtyFlags = 2
        }
        requestRebind()
    }

    override fun onClick(i: Int, view: View) {
        val vm: LoginPresenter?
        when (i) {
            1 -> {
                vm = this.editState
                if (vm != null) {
                    vm.navigateBack()
                }
            }
            2 -> {
                vm = this.editState
                if (vm != null) {
                    vm.navigateBack()
                }
            }
            3 -> {
                vm = this.editState
                if (vm != null) {
                    val observable = vm.dialogUtils.showInputDialog(32, vm.getStringResource(R.string.forgot),
                        vm.getStringResource(R.string.forgot_message), vm.getStringResource(R.string.ok),
                        vm.getStringResource(R.string.close))
                    val dialogAction = DialogAction(vm, 0)
                    observable.subscribe(ListenerAdapter(dialogAction, 0))
                }
            }
            4 -> {
                vm = this.editState
                if (vm != null) {
                    // The binding is taken from the presenter, not from this, so the fields read
                    // belong to whatever binding the presenter holds.
                    val binding = vm.getBinding() as FragmentLoginBinding
                    // Both fields are trimmed before the emptiness check, so whitespace-only input
                    // counts as empty. Email is checked first, so only one message shows per tap.
                    if (TextUtils.isEmpty(binding.emailText.text.toString().trim())) {
                        // The snackbar anchors on the binding's root view with the short duration.
                        // No sign-in is started when either check fails.
                        Snackbar.make(binding.root, vm.getStringResource(R.string.emailEmpty_body), Snackbar.LENGTH_SHORT).show()
                    } else if (TextUtils.isEmpty(binding.passwordText.text.toString().trim())) {
                        Snackbar.make(binding.root, vm.getStringResource(R.string.passwordEmpty_body), Snackbar.LENGTH_SHORT).show()
                    } else {
                        (vm.fragment as LoginFragment).showLoader()
                        // The values sent are the same trimmed strings that passed the checks
                        // above.
                        val loginBinding = vm.getBinding() as FragmentLoginBinding
                        val email = loginBinding.emailText.text.toString().trim()
                        val password = loginBinding.passwordText.text.toString().trim()
                        Logger.log("MNBVC Start time: " + System.currentTimeMillis())
                        // The call returns a task that completes later, so onClick returns before
                        // sign-in finishes.
                        val task = vm.auth.signInWithEmailAndPassword(email, password)
                        val resultHandler = ListenerAdapter(vm, 1)
                        // The completed task goes to ListenerAdapter with id 1. Failures are also
                        // passed to FailureListener(0).
                        task.addOnCompleteListener(vm.activity, resultHandler).addOnFailureListener(FailureListener(0))
                    }
                }
            }
        }
    }

    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        // Slot 0 is the presenter registered by setPresenter. Other slots report no change.
        when (i) {
            0 -> {
                // Only field id 0 marks the binding dirty. Any other property id returns false and
                // is ignored.
                if (i2 == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 1
                    }
                    return true
                }
                return false
            }
            else -> return false
        }
    }

    override fun setVariable(i: Int, any: Any?): Boolean {
        // 14 is the only variable id this binding accepts. Returning false for other ids tells the
        // caller the variable was not handled.
        if (14 != i) return false
        // A value of another type fails this cast with an exception instead of returning false.
        setPresenter(any as LoginPresenter?)
        return true
    }

    override fun setPresenter(loginActions: LoginPresenter?) {
        // Registration slot 0 is the localFieldId that onFieldChange checks for 0.
        updateRegistration(0, loginActions)
        this.editState = loginActions
        synchronized(this) {
            // OR keeps a pending bit 2, so a presenter set before the first pass still gets its
            // listeners attached.
            this.mDirtyFlags = this.mDirtyFlags or 1
        }

        // Property 14 matches the id setVariable accepts, so observers of this binding hear the
        // presenter change.
        this.notifyPropertyChanged(14)

        super.requestRebind()
    }

    override fun executeBindings() {
        var j: Long
        // The flags are read and cleared together under the lock. A change that arrives during
        // binding sets a new bit and causes another pass.
        synchronized(this) {
            j = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        // Listeners are attached only on a full invalidation. An editState change alone does not
        // rewire them, because onClick reads editState at click time.
        if ((j and 2) != 0.toLong()) {
            // The close button goes back (id 1), the title goes back (id 2), the save button logs
            // in (id 4), and the counter text opens the forgot dialog (id 3).
            closeButton.setOnClickListener(mBackCallback)
            this.titleText.setOnClickListener(this.mCloseCallback)
            this.saveButton.setOnClickListener(this.mLoginCallback)
            this.counterText.setOnClickListener(this.mDialogCallback)
        }
    }

    companion object {

        /**
         * Built once in the companion init and shared by every instance.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            // The values are slot indexes in the mapBindings array, and the constructor's index
            // arguments depend on them.
            sViewsWithIds.put(R.id.toolbar, 5)
            sViewsWithIds.put(R.id.toolbar_title, 6)
            sViewsWithIds.put(R.id.email_text, 7)
            sViewsWithIds.put(R.id.password_text, 8)
        }
    }
}
