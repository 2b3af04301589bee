// Stand-in for the Facebook SDK's Utility.GraphMeRequestWithCacheCallback, implemented by
// app/sync/UserProfileSync.kt's GetToken handler form (a library part). No Graph request is sent.
package app.graph

import org.json.JSONObject
import sdk.SdkException

interface ProfileRequestCallback {
    fun onFailure(error: SdkException)
    fun onSuccess(response: JSONObject)
}
