// Stand-in for the Facebook SDK's ProfileCache (its shared preferences), as the ProfileManager part of
// app/sync/UserProfileSync.kt uses it.
package fbutil

import android.content.Context
import android.content.SharedPreferences

class ProfileCache(val kind: Int) {
    val preferences: SharedPreferences by lazy {
        sdk.SdkSettings.applicationContext.getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE)
    }
}
