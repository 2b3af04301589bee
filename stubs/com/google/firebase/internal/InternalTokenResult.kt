// Stand-in for Firebase's internal auth token result (see database/android/TokenProviders.kt).
package com.google.firebase.internal

class InternalTokenResult(val token: String?)
