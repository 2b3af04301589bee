/*
 * Writes a User to a Parcel and reads it back through its creator to check which fields survive
 * the round trip.
 */
package com.daltania.gratitudeplus.models

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserTest {

    @Test
    fun parcelRoundTripDropsPushTokenAndDefaultsNulls() {
        val parcel = Parcel.obtain()
        User("u1", "Ada Lovelace", "ada@example.com", null, null, "token", "12").writeToParcel(parcel, 0)
        // Rewinds so createFromParcel reads from the start.
        parcel.setDataPosition(0)

        val back = User.createFromParcel(parcel)

        // The two nulls come back as 0L and false, and the sixth value comes back null.
        assertEquals(User("u1", "Ada Lovelace", "ada@example.com", 0L, false, null, "12"), back)
        assertEquals("Ada", back.firstName)
    }
}
