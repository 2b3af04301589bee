// Stand-in for the Facebook SDK's Profile, as the ProfileManager part of app/sync/UserProfileSync.kt
// caches and broadcasts it.
package app.sync

import android.net.Uri
import java.io.Serializable

data class UserProfile(
    val id: String?,
    val firstName: String?,
    val middleName: String?,
    val lastName: String?,
    val name: String?,
    val linkUri: Uri?
) : Serializable
