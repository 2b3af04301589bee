/*
 * Builds a User from a signed-in FirebaseUser, logging the source object and copying uid, display
 * name, email and creation time; toUser only delegates to fromFirebaseUser.
 */
package com.daltania.gratitudeplus.models.converters

import com.google.gson.Gson
import com.google.firebase.auth.FirebaseUser
import com.daltania.gratitudeplus.models.User
import logging.Logger

object UserConverter {

    @JvmStatic
    fun fromFirebaseUser(firebaseUser: FirebaseUser?): User? {
        if (firebaseUser == null) {
            return null
        }

        Logger.log("firebaseUser: " + Gson().toJson(firebaseUser))
        Logger.log("Display name: " + firebaseUser.displayName)
        val name: String = if (firebaseUser.displayName != null) firebaseUser.displayName!! else ""
        val email: String = if (firebaseUser.email != null) firebaseUser.email!! else ""
        // Missing metadata yields 0; e.g. 1600000000123 becomes 1600000000, matching
        // getDateJoined's multiply by 1000.
        val joinedTimeStamp = (firebaseUser.metadata?.creationTimestamp ?: 0L)  / 1000 // Turn millis into seconds
        Logger.log("joinedTimeStamp: %d", joinedTimeStamp)
        // hasPremium, pushToken and subscriptionLength stay null.
        val user = User(firebaseUser.uid, name, email, joinedTimeStamp)

        return user
    }

    // The name the sign-in listeners call.
    @JvmStatic
    fun toUser(firebaseUser: FirebaseUser?): User? = fromFirebaseUser(firebaseUser)
}
