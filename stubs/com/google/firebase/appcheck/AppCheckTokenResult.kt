// Stand-in for Firebase App Check's token result (see database/android/TokenProviders.kt).
package com.google.firebase.appcheck

class AppCheckTokenResult(val token: String?)
