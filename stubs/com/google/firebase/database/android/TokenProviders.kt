// Stand-ins for Firebase Realtime Database's token plumbing (TokenProvider.TokenChangeListener, the
// app-check and auth token providers' change callbacks, AppCheckTokenResult, InternalTokenResult), as
// the library branches 15 and 16 of app/gratitude/loaders/ActionRunnable.kt call them. Not the real SDK.
package com.google.firebase.database.android

import com.google.firebase.appcheck.AppCheckTokenResult
import com.google.firebase.database.core.TokenProvider
import com.google.firebase.internal.InternalTokenResult

class AndroidAppCheckTokenProvider {
    companion object {
        @JvmStatic
        fun notifyTokenChange(listener: TokenProvider.TokenChangeListener, result: AppCheckTokenResult) = listener.onTokenChange(result.token)
    }
}

class AndroidAuthTokenProvider {
    companion object {
        @JvmStatic
        fun notifyTokenChange(listener: TokenProvider.TokenChangeListener, result: InternalTokenResult) = listener.onTokenChange(result.token)
    }
}
