// In-process stand-in for the Firebase Realtime Database's DatabaseError, used by this app's code; not
// the real SDK. The in-memory database never cancels a read; fromException builds one all the same.
package com.google.firebase.database

class DatabaseError private constructor(val message: String) {
    companion object {
        @JvmStatic
        fun fromException(e: Throwable): DatabaseError = DatabaseError(e.message ?: e.toString())
    }
}
