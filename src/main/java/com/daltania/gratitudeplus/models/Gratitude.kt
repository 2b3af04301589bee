/*
 * Journal entry model that moves between screens as a Parcel. As a data class it compares all
 * eight constructor fields in equals but not listIndex, and since listIndex is not parcelled, a
 * rebuilt entry starts at 0.
 */
package com.daltania.gratitudeplus.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * One journal entry. Room stores roomId, entries (as JSON), prompt, timestamp (seconds), location
 * and name; id (the Realtime Database key) and userID live only in the remote copy and in JSON.
 */
@Keep
data class Gratitude(
        var roomId: Int? = null,
        var entries: List<String> = ArrayList(),
        val prompt: String? = null,
        var timestamp: Double = 0.0,
        var location: String = "",
        var name: String = "",
        var id: String? = null,
        var userID: String? = null
) : Parcelable {

    // Row position in the feed list, set on click; not stored or serialized.
    @Transient
    private var listIndex = 0

    /** Label for the entries past the first three, e.g. "+2 more" for five entries. */
    val moreText: String
        get() = "+${entries.size - 3} more"

    fun setListIndex(index: Int) {
        listIndex = index
    }

    /**
     * Returns false for every instance, whatever the fields hold.
     */
    fun isFavorite(): Boolean = false

    /**
     * Reads in writeToParcel's order; each !! throws NullPointerException only if the parcel holds
     * null there, which writeToParcel never writes, since entries, location and name are non-null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.createStringArrayList()!!,
            parcel.readString(),
            parcel.readDouble(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString())

    /**
     * writeDouble keeps the primitive timestamp, while writeValue boxes roomId so that a null
     * round-trips.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(roomId)
        parcel.writeStringList(entries)
        parcel.writeString(prompt)
        parcel.writeDouble(timestamp)
        parcel.writeString(location)
        parcel.writeString(name)
        parcel.writeString(id)
        parcel.writeString(userID)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable finds this creator through the static field named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<Gratitude> {
        override fun createFromParcel(parcel: Parcel): Gratitude {
            return Gratitude(parcel)
        }

        override fun newArray(size: Int): Array<Gratitude?> {
            return arrayOfNulls(size)
        }
    }
}
