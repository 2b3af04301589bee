// Stand-in for Firebase Realtime Database's TokenProvider (see database/android/TokenProviders.kt).
package com.google.firebase.database.core

interface TokenProvider {
    interface TokenChangeListener {
        fun onTokenChange(token: String?)
    }
}
