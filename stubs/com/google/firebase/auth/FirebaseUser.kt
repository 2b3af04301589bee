// In-process stand-in for Firebase Auth's FirebaseUser and FirebaseUserMetadata, used by this app's
// code; not the real SDK.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.firebase.taskOnMainThread

private const val UID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"

class FirebaseUser internal constructor(val email: String?) {
    /** 28 random letters and digits, fixed for the account's life. */
    val uid: String = (1..28).map { UID_CHARS.random() }.joinToString("")

    var displayName: String? = null
        private set

    val metadata: FirebaseUserMetadata = FirebaseUserMetadata(System.currentTimeMillis())

    fun updateProfile(request: UserProfileChangeRequest): Task<Void> = taskOnMainThread {
        // A request that never set a name clears it here; Firebase leaves a field the request
        // never set unchanged.
        displayName = request.displayName
        null
    }
}

/** [creationTimestamp] is in milliseconds. */
class FirebaseUserMetadata internal constructor(val creationTimestamp: Long)
