// Stand-in for the Facebook SDK's LoginClient.Request: what a login asks FacebookActivity for.
package login

import android.os.Parcel
import android.os.Parcelable

class LoginRequest(val applicationId: String?, val permissions: Set<String>, val authId: String) : Parcelable {
    var isReauthorize = false
    var isRerequest = false
    val defaultAudience = "friends"
    val behavior = "NATIVE_WITH_FALLBACK"

    /**
     * Parcels only the ids, permissions and two flags; the SDK's Request also parcels behavior,
     * audience and its other fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(applicationId)
        dest.writeStringList(permissions.toList())
        dest.writeString(authId)
        dest.writeInt(if (isReauthorize) 1 else 0)
        dest.writeInt(if (isRerequest) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LoginRequest> {
        override fun createFromParcel(src: Parcel) =
            LoginRequest(src.readString(), src.createStringArrayList()!!.toSet(), src.readString()!!).apply {
                isReauthorize = src.readInt() == 1
                isRerequest = src.readInt() == 1
            }

        override fun newArray(size: Int) = arrayOfNulls<LoginRequest>(size)
    }
}
