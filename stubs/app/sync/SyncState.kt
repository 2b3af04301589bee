// Stands in for the Facebook SDK's FacebookSdk.getApplicationContext, read by app/discovery/NsdHelper.java.
package app.sync

import android.content.Context

object SyncState {
    @JvmField
    val context: Context = sdk.SdkSettings.applicationContext
}
