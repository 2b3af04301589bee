// Stand-ins for the Facebook SDK's LoginClient.Request / LoginClient.Result, the login logger
// holder and the result-code names, under the names FacebookLoginManager uses.
package app.auth

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.sync.AccessToken
import login.LoginRequest

/** A login result: code 1 success (with a token), 2 cancel, 3 error. */
class AboutBindingBase(
    val request: LoginRequest?,
    val code: Int,
    val accessToken: AccessToken?,
    val errorMessage: String?
) : Parcelable {
    var loggingExtras: HashMap<String, Any>? = null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(request, flags)
        dest.writeInt(code)
        dest.writeParcelable(accessToken, flags)
        dest.writeString(errorMessage)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AboutBindingBase> {
        override fun createFromParcel(src: Parcel) = AboutBindingBase(
            src.readParcelable(LoginRequest::class.java.classLoader), src.readInt(),
            src.readParcelable(AccessToken::class.java.classLoader), src.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<AboutBindingBase>(size)
    }
}

/** No login logger exists here. */
object LoggerProvider {
    class LoggerReference(val presenter: Any?)

    fun getLogger(context: Context?): LoggerReference? = null
}

object TypeQualifiers {
    fun codeName(code: Int) = when (code) {
        1 -> "success"
        2 -> "cancel"
        else -> "error"
    }
}
