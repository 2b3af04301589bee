/*
 * Circle model that moves between screens as a Parcel and is uploaded as a map without its
 * device-only fields.
 */
package com.daltania.gratitudeplus.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * A private circle. id is its Realtime Database key, circleCode the code others join with, and
 * sharingEnabled marks the circles a new gratitude is shared with.
 */
@Keep
data class Circle(
        var roomId: Int? = null,
        var id: String? = null,
        var adminName: String? = null,
        var circleName: String? = null,
        var circleCode: String? = null,
        var initials: String? = null,
        var timestamp: Double? = null,
        var sharingEnabled: Boolean = false
) : Parcelable {

    /**
     * Must read in writeToParcel's order; readValue lets roomId and timestamp stay null, while the
     * flag comes back as a single byte.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Double::class.java.classLoader) as Double?,
            parcel.readByte() != 0.toByte())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(roomId)
        parcel.writeString(id)
        parcel.writeString(adminName)
        parcel.writeString(circleName)
        parcel.writeString(circleCode)
        parcel.writeString(initials)
        parcel.writeValue(timestamp)
        // Written as 1 or 0; the reading side treats any non-zero byte as true.
        parcel.writeByte(if (sharingEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Parcelable looks up a static field of that name.
     */
    companion object CREATOR : Parcelable.Creator<Circle> {
        override fun createFromParcel(parcel: Parcel): Circle {
            return Circle(parcel)
        }

        override fun newArray(size: Int): Array<Circle?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * The circle as written under circles/{id}: everything but the local roomId and sharing choice.
 */
fun Circle.createFirebaseCircle(): HashMap<String, Any?> {
    // Builds a new HashMap on each call. Null fields stay in the map as null values, e.g. a circle
    // without initials gives "initials" mapped to null, and roomId and sharingEnabled never
    // appear.
    return hashMapOf(
            "id" to id,
            "adminName" to adminName,
            "circleName" to circleName,
            "circleCode" to circleCode,
            "initials" to initials,
            "timestamp" to timestamp)
}
