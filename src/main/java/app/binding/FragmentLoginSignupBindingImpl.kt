/*
 * Wires the four views of the sign-in choice screen to click handlers that act on the current
 * presenter, and runs a Facebook read-permission login. The constructor maps the views into slots,
 * creates four ClickListener objects that call back into onClick, and schedules a full rebind.
 * executeBindings then attaches those listeners once. setPresenter and field changes set only
 * dirty bit 1, which triggers a pass that changes no view, because onClick looks up drawState on
 * every tap. The login branch builds a request, logs its start, registers result callbacks under
 * one request code and starts FacebookActivity.
 */
package app.binding

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.storage.JoinCircleListener
import app.sync.AccessToken
import callback.CallbackRegistry
import listeners.ClickHandler
import listeners.ClickListener
import com.facebook.FacebookActivity
import com.rafakob.drawme.DrawMeLinearLayout
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.app.WebViewActivity
import com.daltania.gratitudeplus.fragments.LoginSignupFragment
import events.AppEventsWrapper
import logging.Logger
import login.ActivityCallback
import app.auth.FacebookLoginManager
import login.LoginCallback
import login.LoginLoggerProvider
import login.LoginRequest
import login.LoginStrings
import app.auth.NotesQueryListener
import login.RequestCodeOffset
import sdk.FeatureManager
import sdk.SdkException
import sdk.SdkSettings
import app.ui.navigateToDestination
import validation.Validators
import app.gratitude.loaders.LoginSignupPresenter
import app.gratitude.loaders.FragmentBase
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject
import androidx.emoji.R as EmojiR

/**
 * Binding for the login/signup choice screen. By ClickListener id: 1 navigates to signup, 2 starts
 * a Facebook read-permission login, 3 opens the privacy policy and 4 navigates to login. Dirty bit
 * 1 marks a drawState change and bit 2 a full invalidation.
 */
class FragmentLoginSignupBindingImpl : FragmentLoginSignupBinding, ClickHandler {

    /**
     * Starts as -1, so everything is pending until the first executeBindings.
     */
    var mDirtyFlags: Long = -1

    /**
     * Each listener carries the id given in the constructor (mSignupCallback 3, mPrivacyCallback
     * 4, mBackCallback 1, mLoginCallback 2), and onClick branches on that id alone.
     */
    val mSignupCallback: ClickListener
    val mPrivacyCallback: ClickListener
    val mBackCallback: ClickListener
    val mLoginCallback: ClickListener

    /**
     * mapBindings fills 9 slots. Slots 5–8 come from sViewsWithIds and are not passed to the base
     * class.
     */
    constructor(root: View, component: DataBindingComponent?) : this(component, root,
        ViewDataBinding.mapBindings(component, root, 9, null, sViewsWithIds))

    /**
     * Slot order matters here: slot 2 becomes container, 4 titleText, 3 messageText and 1
     * actionsLayout. Slot 0 is the ConstraintLayout root, whose tag is cleared but which is not
     * kept.
     */
    private constructor(component: DataBindingComponent?, root: View, mapBindings: Array<Any?>) : super(component, root,
        mapBindings[2] as DrawMeLinearLayout?,
        mapBindings[4] as TextView?,
        mapBindings[3] as TextView?,
        mapBindings[1] as DrawMeLinearLayout?) {
        // Holds -1 until invalidateAll below replaces it with 2. Trace: the first executeBindings
        // reads j = 2, finds 2 and 2 nonzero, and attaches all four listeners.
        this.mDirtyFlags = -1
        // The layout tags that mapBindings used to find these views are cleared once the views are
        // stored.
        this.container.setTag(null)
        this.titleText.setTag(null)
        (mapBindings[0] as ConstraintLayout).setTag(null)
        this.messageText.setTag(null)
        this.actionsLayout.setTag(null)

        setRootTag(root)
        // The listeners are created before invalidateAll, so they exist when the requested rebind
        // attaches them.
        this.mSignupCallback = ClickListener(3, 0, this)
        this.mPrivacyCallback = ClickListener(4, 0, this)
        this.mBackCallback = ClickListener(1, 0, this)
        this.mLoginCallback = ClickListener(2, 0, this)
        invalidateAll()
    }

    /**
     * Reports true while any bit is set, including bit 1, which executeBindings clears without
     * touching a view.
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
            // Only bit 2 is set, and that is what executeBindings checks before attaching
            // listeners.
            this.mDirtyFlags = 2
        }
        requestRebind()
    }

    /**
     * The id is the first argument the matching ClickListener was created with. Each branch reads
     * drawState at tap time and does nothing when it is null.
     */
    override fun onClick(i: Int, view: View) {
        val fragmentBase: FragmentBase?
        when (i) {
            1 -> {
                fragmentBase = this.drawState
                if (fragmentBase != null) {
                    (fragmentBase.fragment as Fragment).navigateToDestination(R.id.action_loginSignupFragment_to_signupFragment)
                }
            }
            2 -> {
                val drawState = this.drawState
                if (drawState != null) {
                    // Every tap installs a new registry with an empty map. The result callback
                    // added after a successful start goes into this map, not into one from an
                    // earlier tap.
                    val callbackRegistry = CallbackRegistry()
                    callbackRegistry.callbacks = HashMap()
                    drawState.mCallbackManager = callbackRegistry

                    val loginManager = FacebookLoginManager.getInstance()
                    val fragment = drawState.fragment as Fragment
                    val list: Collection<String> = listOf("user_photos", "email", "public_profile", "user_posts")
                    Validators.notNull(fragment, "fragment")
                    val iterator = list.iterator()
                    // Every permission is checked before any request is built, and a manage or
                    // publish permission throws SdkException. The loop only ends through the
                    // return or a throw.
                    while (true) {
                        if (iterator.hasNext()) {
                            val next = iterator.next()
                            if (FacebookLoginManager.isManagePermission(next)) {
                                throw SdkException("Cannot pass a publish or manage permission (" + next + ") to a request for read authorization")
                            }
                        } else {
                            // An unmodifiable set copy, so duplicate permissions collapse into
                            // one.
                            val permissionSet: Set<String> = Collections.unmodifiableSet(HashSet(list))
                            // Validators.sdkInitialized runs before each read of SdkSettings in
                            // this branch (applicationId here, applicationContext further down).
                            Validators.sdkInitialized()
                            val applicationId = SdkSettings.applicationId
                            // A fresh random id is created for each login attempt.
                            val uuid = UUID.randomUUID().toString()
                            // Combines the app id, the deduplicated permissions and the fresh id.
                            // request.authId then keys the start log bundle.
                            val request = LoginRequest(applicationId, permissionSet, uuid)
                            // The request is marked as a reauthorization whenever a current token
                            // is active.
                            request.isReauthorize = AccessToken.isCurrentActive()
                            val loginLogger = LoginLoggerProvider.getLogger(fragment.activity)
                            // Without a logger, start logging is skipped but the login still
                            // proceeds.
                            if (loginLogger != null) {
                                val createLogBundle = JoinCircleListener.createLogBundle(request.authId)
                                // A JSONException is swallowed. The bundle then lacks the extras
                                // entry, but the start event is still logged.
                                try {
                                    val json = JSONObject()
                                    json.put("login_behavior", "NATIVE_WITH_FALLBACK")
                                    json.put("request_code", RequestCodeOffset.toRequestCode(1))
                                    json.put("permissions", TextUtils.join(",", request.permissions))
                                    json.put("default_audience", LoginStrings.audienceName(request.defaultAudience))
                                    json.put("isReauthorize", request.isReauthorize)
                                    // A null facebookVersion only leaves that key out of the JSON.
                                    // It does not stop the log.
                                    val facebookVersion = loginLogger.facebookVersion as String?
                                    if (facebookVersion != null) {
                                        json.put("facebookVersion", facebookVersion)
                                    }
                                    createLogBundle.putString("6_extras", json.toString())
                                } catch (e: JSONException) {
                                }
                                val appEvents = loginLogger.eventsLogger as AppEventsWrapper
                                // The start event is sent only when FeatureManager reports logging
                                // enabled.
                                if (FeatureManager.isLoggingEnabled()) {
                                    appEvents.logger.logSdkEvent(createLogBundle, "fb_mobile_login_start")
                                }
                            }
                            // The same RequestCodeOffset.toRequestCode(1) value is used for the logged request code, the
                            // static callback, startActivityForResult and the per-instance
                            // callback. Routing results depends on all of them matching.
                            val requestCode = RequestCodeOffset.toRequestCode(1)
                            // A LoginCallback is built on every tap. When an entry already exists
                            // for this request code, the new instance is dropped and the earlier
                            // one keeps handling results.
                            val loginCallback = LoginCallback(loginManager)
                            // the static callback is registered only once per request code
                            synchronized(CallbackRegistry::class.java) {
                                // Locking on the class object serializes registration across
                                // threads, so two taps cannot both insert an entry.
                                val staticCallbacks = CallbackRegistry.staticCallbacks
                                if (!staticCallbacks.containsKey(requestCode)) {
                                    staticCallbacks.put(requestCode, loginCallback)
                                }
                            }
                            val intent = Intent()
                            Validators.sdkInitialized()
                            intent.setClass(SdkSettings.applicationContext, FacebookActivity::class.java)
                            intent.action = LoginStrings.behaviorAction(request.behavior)
                            // The request travels two levels deep: it is parceled into a Bundle
                            // under "request", and that bundle is the extra under the
                            // LoginFragment key.
                            val bundle = Bundle()
                            bundle.putParcelable("request", request)
                            intent.putExtra("com.facebook.LoginFragment:Request", bundle)
                            Validators.sdkInitialized()
                            // Resolving the intent first sends a missing activity to the failure
                            // path below, instead of failing inside startActivityForResult.
                            if (SdkSettings.applicationContext.packageManager.resolveActivity(intent, 0) != null) {
                                try {
                                    // Starting from the fragment rather than its activity routes
                                    // the result to that fragment's onActivityResult with this
                                    // request code. The per-tap callback below is added only if
                                    // this call returns without ActivityNotFoundException.
                                    fragment.startActivityForResult(intent, RequestCodeOffset.toRequestCode(1))
                                    Logger.log("Done login")
                                    val loginManager1 = FacebookLoginManager.getInstance()
                                    val callbackManager = drawState.mCallbackManager

                                    // Wraps the drawState captured at the top of this tap, so the
                                    // result goes to that presenter even if setPresenter replaces
                                    // drawState later.
                                    val activityCallback = NotesQueryListener(drawState, 7)

                                    val requestCode1 = RequestCodeOffset.toRequestCode(1)
                                    val resultCallback = ActivityCallback(loginManager1, activityCallback)
                                    // The result callback is stored in the registry created on
                                    // this tap, under the same request code.
                                    callbackManager.callbacks.put(requestCode1, resultCallback)

                                    // Returning here skips the failure report. It is reached only
                                    // after the activity has started.
                                    return
                                } catch (e2: ActivityNotFoundException) {
                                }
                            }
                            // Reached when the activity does not resolve or fails to start with
                            // ActivityNotFoundException. The failure is logged as completed with
                            // code 3, then the exception propagates to the caller.
                            val facebookException = SdkException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.")
                            // The failure is reported with this attempt's request and the
                            // fragment's current activity.
                            val activity = fragment.activity
                            FacebookLoginManager.logCompleteLogin(activity, 3, null, facebookException, false, request)

                            throw facebookException
                        }
                    }
                }
            }
            3 -> {
                fragmentBase = this.drawState
                if (fragmentBase != null) {
                    // Casts to LoginSignupFragment because getHostActivity is needed. A presenter
                    // whose fragment has another type fails here with a ClassCastException.
                    val fragment = fragmentBase.fragment as LoginSignupFragment
                    val activity = fragment.getHostActivity()
                    // The web view receives the title and URL as the "title" and "url" extras.
                    val stringResource = fragmentBase.getStringResource(R.string.about_privacyPolicy_text)
                    val stringResource2 = fragmentBase.getStringResource(R.string.about_privacyPolicy_url)
                    val intent = Intent(activity, WebViewActivity::class.java)
                    intent.putExtra("title", stringResource)
                    intent.putExtra("url", stringResource2)
                    activity.startActivity(intent)
                }
            }
            4 -> {
                fragmentBase = this.drawState
                if (fragmentBase != null) {
                    (fragmentBase.fragment as Fragment).navigateToDestination(R.id.action_loginSignupFragment_to_loginFragment)
                }
            }
        }
    }

    /**
     * Only localFieldId 0 exists, the presenter slot registered in setPresenter. Trace: (0, p, 0)
     * sets bit 1 and returns true, so a rebind is scheduled, while (0, p, 5) returns false. Bit 1
     * alone changes no view in executeBindings.
     */
    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        when (i) {
            0 -> {
                // Only field id 0 marks the binding dirty.
                if (i2 == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1
                    }
                    return true
                }
                return false
            }
            else -> return false
        }
    }

    override fun setVariable(i: Int, any: Any?): Boolean {
        // 14 is the only accepted variable id, and other ids return false.
        if (14 != i) return false
        // The nullable cast accepts null, which clears drawState. A value of any other type throws
        // ClassCastException here.
        setPresenter(any as LoginSignupPresenter?)
        return true
    }

    /**
     * The steps run in order: the observer moves to the new presenter, the field is written, bit 1
     * is set, property 14 is announced and a rebind is requested. Because executeBindings ignores
     * bit 1, the new presenter takes effect only through onClick reading drawState.
     */
    override fun setPresenter(drawState: LoginSignupPresenter?) {
        // Registration slot 0 is the localFieldId that onFieldChange handles.
        updateRegistration(0, drawState)
        this.drawState = drawState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }

        this.notifyPropertyChanged(14)

        super.requestRebind()
    }

    /**
     * Trace after setPresenter: j = 1, and 1 and 2 is 0, so the pass clears the flags and leaves
     * the listeners already attached in place.
     */
    override fun executeBindings() {
        var j: Long
        // The flags are read and cleared under the lock, so a change during binding triggers
        // another pass.
        synchronized(this) {
            j = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        // Listeners are attached only on a full invalidation. onClick reads drawState at click
        // time.
        if ((j and 2) != 0.toLong()) {
            // The resulting wiring: container runs branch 2 (Facebook login), titleText branch 4
            // (login screen), messageText branch 3 (privacy policy) and actionsLayout branch 1
            // (signup).
            container.setOnClickListener(this.mLoginCallback)
            titleText.setOnClickListener(this.mPrivacyCallback)
            messageText.setOnClickListener(this.mSignupCallback)
            actionsLayout.setOnClickListener(this.mBackCallback)
        }
    }

    companion object {

        @JvmField
        val sViewsWithIds: SparseIntArray

        /**
         * Filled once when the class initializes, before any constructor passes it to mapBindings.
         */
        init {
            sViewsWithIds = SparseIntArray()
            // The values are the mapBindings slots 5–8, which the constructor does not pass on.
            sViewsWithIds.put(R.id.close_button, 5)
            sViewsWithIds.put(R.id.app_name, 6)
            sViewsWithIds.put(R.id.text1, 7)
            // text2 comes from the emoji library's R class through the EmojiR alias, unlike the
            // other three ids.
            sViewsWithIds.put(EmojiR.id.text2, 8)
        }
    }
}
