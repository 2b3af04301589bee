// Stand-ins for the Facebook SDK's LoginClient.Result and its result-code names, as FacebookLoginManager
// and com.facebook.FacebookActivity use them.
package app.auth

import android.os.Parcel
import android.os.Parcelable
import app.sync.AccessToken
import login.LoginRequest

/** A login result: code 1 success (with a token), 2 cancel, 3 error. */
class LoginClientResult(
    val request: LoginRequest?,
    val code: Int,
    val accessToken: AccessToken?,
    val errorMessage: String?
) : Parcelable {
    var loggingExtras: HashMap<String, Any>? = null

    /**
     * loggingExtras is not written, unlike the SDK's Result, whose parcel also carries the error
     * code and extras.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(request, flags)
        dest.writeInt(code)
        dest.writeParcelable(accessToken, flags)
        dest.writeString(errorMessage)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LoginClientResult> {
        override fun createFromParcel(src: Parcel) = LoginClientResult(
            src.readParcelable(LoginRequest::class.java.classLoader), src.readInt(),
            src.readParcelable(AccessToken::class.java.classLoader), src.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<LoginClientResult>(size)

        /** An error result (code 3): the type and message joined as the SDK's createErrorResult does. */
        fun createError(request: LoginRequest?, errorType: String?, errorMessage: String?, errorCode: String?) =
            LoginClientResult(request, 3, null, listOfNotNull(errorType, errorMessage).joinToString(": "))
    }
}

object ResultCodeNames {
    fun codeName(code: Int) = when (code) {
        1 -> "success"
        2 -> "cancel"
        else -> "error"
    }
}
