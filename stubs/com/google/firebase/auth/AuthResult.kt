// In-process stand-in for Firebase Auth's AuthResult, used by this app's code; not the real SDK.
package com.google.firebase.auth

interface AuthResult {
    val user: FirebaseUser?
}
