/*
 * Finishes a Facebook login from an activity result and hands the access token to Firebase
 * authentication. handleActivityResult reads the parcelled login result from the Intent and
 * decides between success, error and cancel. It logs the outcome through logCompleteLogin,
 * installs the token as current and loads the user's profile from a cache or a Graph me request.
 * When a callback is given, it then works out the granted permissions and signs in to Firebase
 * through the callback's presenter. The shared instance comes from getInstance, and building it
 * requires an initialized SDK because the constructor opens SharedPreferences from the SDK
 * application context.
 */
package app.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.gratitude.loaders.LoginSignupPresenter
import app.gratitude.loaders.ListenerAdapter
import app.storage.JoinCircleListener
import app.sync.AccessToken
import app.sync.AccessTokenManager
import app.sync.ApiRequest
import app.sync.AuthorizationException
import app.sync.HttpMethod
import app.sync.UserProfileSync
import callbacks.JsonCallback
import com.google.firebase.auth.FacebookAuthProvider
import com.daltania.gratitudeplus.fragments.LoginSignupFragment
import events.EventLogger
import fbutil.ProfileInformationCache
import fbutil.GraphMeRequestCallback
import logging.Logger
import login.LoginLoggerProvider
import login.LoginRequest
import login.LoginResult
import org.json.JSONException
import org.json.JSONObject
import sdk.SdkException
import sdk.SdkSettings
import validation.Validators

/**
 * This class manages login and permissions for Facebook.
 */
class FacebookLoginManager {

    /**
     * Private preferences file, written only on a successful login, where express_login_allowed is
     * set to true.
     */
    val preferences: SharedPreferences

    init {
        // The SDK must be initialized before the application context below is read.
        Validators.sdkInitialized()
        Validators.sdkInitialized()
        preferences = SdkSettings.applicationContext.getSharedPreferences(
            "com.facebook.loginManager",
            Context.MODE_PRIVATE
        )
    }

    /**
     * Completes Facebook login and signs in to Firebase with the resulting access token.
     * @param requestCode the activity result code
     * @param data        an Intent of the callback
     * @param callback    an optional callback to be invoked
     */
    fun handleActivityResult(requestCode: Int, data: Intent?, callback: NotesQueryListener?) {
        // code starts at 0 and is set from the parcelled result or to 2 or 3 below; it is passed
        // to logCompleteLogin, which leaves out the result entry when it is still 0.
        var code: Int = 0
        var accessToken: AccessToken? = null
        var error: SdkException? = null
        var loggingExtras: HashMap<String, Any>? = null
        var request: LoginRequest? = null
        var isCanceled = false
        // The outcome comes from the Intent's parcelled LoginClientResult together with
        // requestCode, which is compared against the Activity result codes RESULT_OK and
        // RESULT_CANCELED.
        if (data != null) {
            val result = data.getParcelableExtra<LoginClientResult>("com.facebook.LoginFragment:Result")

            if (result != null) {
                request = result.request
                code = result.code
                loggingExtras = result.loggingExtras

                // Only RESULT_OK with result code 1 yields an access token; RESULT_OK with any
                // other code turns the result's error message into an AuthorizationException.
                if (requestCode == Activity.RESULT_OK) {
                    if (code == 1) {
                        accessToken = result.accessToken
                        error = null
                    } else {
                        error = AuthorizationException(result.errorMessage)
                        accessToken = null
                    }
                } else if (requestCode == Activity.RESULT_CANCELED) {
                    isCanceled = true
                    error = null
                    accessToken = null
                } else {
                    // Any other result code leaves token, error and cancel all unset, and the
                    // check after the branches turns that into an error.
                    isCanceled = false
                    error = null
                    accessToken = null
                }
            } else {
                // An Intent without a parcelled result is logged with code 3, and because it has
                // neither a token nor a cancel it also ends up as an error.
                code = 3
                error = null
                accessToken = null
                isCanceled = false
            }
        } else if (requestCode == Activity.RESULT_CANCELED) {
            // A missing Intent with RESULT_CANCELED is a cancel with code 2; accessToken keeps its
            // initial null.
            code = 2
            isCanceled = true
            error = null
        } else {
            code = 3
            error = null
            accessToken = null
            isCanceled = false
        }

        // Every path that produced no token and no cancel reports this error. For example,
        // RESULT_OK with no Intent sets code 3, leaves error null and so reaches here.
        if (error == null && accessToken == null && !isCanceled) {
            error = SdkException("Unexpected call to LoginManager.onActivityResult")
        }

        // Logging happens before the token is installed and before any callback runs; the null
        // context is passed on to LoginLoggerProvider.getLogger.
        logCompleteLogin(
            null,
            code,
            loggingExtras,
            error,
            true,
            request
        )

        if (accessToken != null) {
            val expiry = AccessToken.defaultExpiration
            // The new token becomes the current one before its profile is fetched, and the profile
            // code reads it back from AccessTokenManager instead of using the local value.
            AccessTokenManager.getInstance().setCurrentAccessToken(accessToken, true)
            val currentToken = AccessTokenManager.getInstance().currentToken as AccessToken?
            if (AccessToken.isCurrentActive()) {
                val token = currentToken!!.token
                val profileCallback = JsonCallback(11)
                val cached = ProfileInformationCache.profiles.get(token) as JSONObject?
                if (cached != null) {
                    profileCallback.onResult(cached)
                } else {
                    val requestCallback = GraphMeRequestCallback(profileCallback, token)
                    val parameters = Bundle()
                    parameters.putString("fields", "id,name,first_name,middle_name,last_name,link")
                    parameters.putString("access_token", token)
                    val meRequest = ApiRequest(
                        null,
                        "me",
                        parameters,
                        HttpMethod.GET,
                        null
                    )
                    meRequest.setCallback(requestCallback)
                    meRequest.executeAsync()
                }
            } else {
                UserProfileSync.instance.updateProfile(null, true)
            }
        }

        callback?.let {
            var loginResult: LoginResult? = null
            if (accessToken != null) {
                // request is non-null here because accessToken is only assigned in the branch that
                // also assigns request from the same parcelled result.
                val requestedPermissions = request!!.permissions
                val grantedPermissions = HashSet<String>(accessToken.permissions)

                // on a re-request only the requested permissions count as granted
                if (request.isRerequest) {
                    // For example, with token permissions {email, public_profile} and a re-request
                    // for {public_profile, user_friends}, granted becomes {public_profile}.
                    grantedPermissions.retainAll(requestedPermissions)
                }

                val deniedPermissions = HashSet<String>(requestedPermissions)
                deniedPermissions.removeAll(grantedPermissions)

                loginResult = LoginResult(
                    accessToken,
                    grantedPermissions,
                    2,
                    false
                )
            }
            // A cancel takes priority over an error. When no token arrived, loginResult is null
            // and the size comparison is false, so an error still reaches onError; a successful
            // result with empty recentlyGrantedPermissions is also handled as a cancel.
            if (isCanceled || loginResult?.recentlyGrantedPermissions?.size == 0) {
              Logger.debug("onCancel")
            } else if (error != null) {
              Logger.debug("onError: %s", error.message)
            } else if (accessToken != null) {
                // On success, express_login_allowed is stored and the Facebook token string is
                // exchanged for a Firebase credential. The callback's owner must be a
                // LoginSignupPresenter whose fragment is a LoginSignupFragment, and that
                // fragment's activity scopes the completion listener.
                val editor = preferences.edit()
                editor.putBoolean("express_login_allowed", true)
                editor.apply()
              Logger.debug("onSuccess")

                val token = loginResult!!.accessToken as AccessToken
                val owner = it.owner as LoginSignupPresenter
                Logger.debug("handleFacebookAccessToken: %s", token)
                val credential = FacebookAuthProvider.getCredential(token.token)
                val auth = owner.auth
                auth.signInWithCredential(credential)
                    .addOnCompleteListener((owner.fragment as LoginSignupFragment).requireActivity(), ListenerAdapter(owner, 5))
            }
        }
    }

    companion object {
        // permissions treated as management permissions in addition to the "publish" and "manage" prefixes
        val managePermissions = setOf("ads_management", "create_event", "rsvp_event")

        /**
         * Volatile, together with the synchronized second check in getInstance, means at most one
         * instance is created and other threads see it fully built.
         */
        @Volatile
        private var instance: FacebookLoginManager? = null

        /**
         * Singleton method to return the shared instance of the LoginManager.

         * @return The LoginManager.
         */

        fun getInstance(): FacebookLoginManager =
                instance ?: synchronized(FacebookLoginManager::class.java) {
                    instance ?: FacebookLoginManager().also { instance = it }
                }

        /**
         * A permission counts as management when it starts with publish or manage or is listed in
         * managePermissions: publish_actions and rsvp_event give true, while email and null give
         * false.
         */
        fun isManagePermission(permission: String?): Boolean {
            return permission !=null && (permission.startsWith("publish") ||
                    permission.startsWith("manage") ||
                    managePermissions.contains(permission))
        }
        /**
         * Logs the complete login flow to the Facebook Analytics.
         *
         * @param context           an optional context.
         * @param destinationCode   the result code for the login attempt
         * @param loginResultExtras an optional map of extra data to log.
         * @param exception         an optional exception.
         */
        fun logCompleteLogin(context: FragmentActivity?,
                             destinationCode: Int,
                             loginResultExtras: Map<String, Any>?,
                             exception: SdkException?,
                             tryLoginActivity: Boolean,
                             pendingRequest: LoginRequest?) {
            // Nothing is logged when no logger exists for the given context.
            val loggerReference = LoginLoggerProvider.getLogger(context) ?: return

            val logger = loggerReference.eventsLogger as EventLogger

            // Without a pending request the event is still logged, as an error with an empty auth
            // id and method, so the unexpected call stays visible.
            if (pendingRequest == null) {
                val parameters = JoinCircleListener.createLogBundle("")
                parameters.putString("2_result", "error")
                parameters.putString(
                    "5_error_message",
                    "Unexpected call to logCompleteLogin with null pendingAuthorizationRequest.")
                parameters.putString("3_method", "")
                logger.logEvent(
                    parameters,
                    "fb_mobile_login_complete")
            } else {
                val loggerExtras = HashMap<String, String>()
                // This entry is always present, so extrasJson below is always built from it and is
                // never null.
                loggerExtras.put("try_login_activity", if (tryLoginActivity) "1" else "0")

                val parameters = JoinCircleListener.createLogBundle(
                    pendingRequest.authId)

                // ResultCodeNames.codeName turns the code into the logged result name; a code of 0
                // leaves out 2_result entirely.
                if (destinationCode != 0) {
                    parameters.putString("2_result", ResultCodeNames.codeName(destinationCode))
                }
                if (exception != null && exception.message != null) {
                    parameters.putString("5_error_message", exception.message)
                }

                var extrasJson: JSONObject? = if (!loggerExtras.isEmpty()) JSONObject(loggerExtras as Map<*, *>) else null
                if (loginResultExtras != null) {
                    if (extrasJson == null) {
                        extrasJson = JSONObject()
                    }

                    // The try wraps the whole loop, so a JSONException on one entry silently skips
                    // that entry and every entry after it. For example, tryLoginActivity true with
                    // extras {k: 1} logs 6_extras as an object holding try_login_activity "1" and
                    // k 1.
                    try {
                        for ((key, value) in loginResultExtras) {
                            extrasJson.put(key, value)
                        }
                    } catch (e: JSONException) {
                        // ignore
                    }
                }

                if (extrasJson != null) {
                    parameters.putString("6_extras", extrasJson.toString())
                }
                logger.logEvent(
                    parameters,
                    "fb_mobile_login_complete")
            }
        }



    }

}
