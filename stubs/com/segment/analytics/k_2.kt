// Stand-in for the Facebook SDK's ProfileCache (its shared preferences), under the obfuscated name the
// ProfileManager part of app/sync/UserProfileSync.kt uses.
package com.segment.analytics

import android.content.SharedPreferences

class k_2(val kind: Int) {
    val a: SharedPreferences by lazy {
        sdk.SdkSettings.applicationContext.getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)
    }
}
