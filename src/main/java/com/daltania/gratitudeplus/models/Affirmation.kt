/*
 * Parcelable model whose parcel form is roomId, then title, then scheduledWorkId, read back in
 * that same order.
 */
package com.daltania.gratitudeplus.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * An affirmation with its Room key. scheduledWorkId is the WorkManager id of its daily reminder,
 * null when none is scheduled.
 */
@Keep
data class Affirmation(var roomId: Int? = null, var title: String? = null) : Parcelable {

    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it, and a copy() starts
     * with null here.
     */
    var scheduledWorkId: String? = null

    /**
     * readValue keeps a null roomId as null; reading in any order other than writeToParcel's would
     * put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(parcel.readValue(Int::class.java.classLoader) as Int?, parcel.readString()) {
        scheduledWorkId = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(roomId)
        parcel.writeString(title)
        parcel.writeString(scheduledWorkId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Affirmation> {
        override fun createFromParcel(parcel: Parcel): Affirmation {
            return Affirmation(parcel)
        }

        override fun newArray(size: Int): Array<Affirmation?> {
            return arrayOfNulls(size)
        }
    }
}
