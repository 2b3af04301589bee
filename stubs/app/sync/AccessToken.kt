// Stand-ins for the Facebook SDK's AccessToken, AccessTokenManager, GraphRequest, HttpMethod and
// FacebookAuthorizationException under the names the login code uses.
package app.sync

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

class AccessToken(val token: String, val permissions: Collection<String>) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(token)
        dest.writeStringList(permissions.toList())
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AccessToken> {
        val defaultExpiration = java.util.Date(Long.MAX_VALUE)

        /**
         * Only checks for a token; the SDK's check also requires it unexpired.
         */
        fun isCurrentActive() = AccessTokenManager.getInstance().currentToken != null

        override fun createFromParcel(src: Parcel) = AccessToken(src.readString()!!, src.createStringArrayList()!!)

        override fun newArray(size: Int) = arrayOfNulls<AccessToken>(size)
    }
}

class AccessTokenManager {
    var currentToken: Any? = null

    /**
     * Ignores save; the SDK's manager also caches the token when asked and broadcasts the change.
     */
    fun setCurrentAccessToken(token: AccessToken?, save: Boolean) {
        currentToken = token
    }

    companion object {
        private val instance = AccessTokenManager()

        fun getInstance() = instance
    }
}

enum class HttpMethod { GET }

/** No Graph API here: the request is never sent and its callback never called. */
class ApiRequest(accessToken: AccessToken?, graphPath: String, parameters: Bundle, method: HttpMethod, callback: Any?) {
    private var requestCallback = callback

    fun setCallback(callback: Any?) {
        requestCallback = callback
    }

    fun executeAsync() {}
}

class AuthorizationException(message: String?) : sdk.SdkException(message)
