// In-process stand-in for Firebase Auth's FacebookAuthProvider and AuthCredential, used by this app's
// code; not the real SDK.
package com.google.firebase.auth

open class AuthCredential internal constructor(internal val accessToken: String)

object FacebookAuthProvider {
    @JvmStatic
    fun getCredential(accessToken: String): AuthCredential = AuthCredential(accessToken)
}
