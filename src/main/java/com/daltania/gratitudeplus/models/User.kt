/*
 * Models an app user with nullable fields, adds accessors that turn nulls into empty strings or
 * zero, formats the join date and makes the class Parcelable. The parcel constructor reads fields
 * in the same order writeToParcel writes them; pushToken is never written, so it comes back null.
 */
package com.daltania.gratitudeplus.models

import android.os.Parcel
import android.os.Parcelable
import java.text.SimpleDateFormat
import java.util.Locale

data class User(
        var id: String? = null,
        var name: String? = null,
        var email: String? = null,
        var timeStampJoined: Long? = null,
        var hasPremium: Boolean? = null,
        var pushToken: String? = null,

        // Can be null
        var subscriptionLength: String? = null

): Parcelable {
    val userId: String get() {
        return id ?: ""
    }

    fun getEmailSafe(): String {
        return email ?: ""
    }

    fun getTimeStampJoinedSafe(): Long {
        return timeStampJoined ?: 0
    }

    fun getDateJoined(): String{
        // timeStampJoined holds seconds; e.g. 1600000000 becomes 1600000000000 ms before
        // formatting.
        val milliSec = getTimeStampJoinedSafe() * 1000
        val formatter = SimpleDateFormat("EEEE, MMM dd, yyyy", Locale.getDefault())
        return "Joined " + formatter.format(milliSec)
    }

    val firstName: String get() {
        val name = name
        return if (name == null || name.isEmpty()) {
            ""
        } else if (name.contains(" ")) {
            // Keeps the text before the first space: "Ann Lee" gives "Ann".
            name.substring(0, name.indexOf(' '))
        } else {
            name
        }
    }

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readByte() != 0.toByte(),
            null, parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(email)
        // A null timestamp is written as 0 and reads back as 0.
        parcel.writeLong(getTimeStampJoinedSafe())
        parcel.writeByte(if (true == hasPremium) 1 else 0)
        parcel.writeString(subscriptionLength)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
