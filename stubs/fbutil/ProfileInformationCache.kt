// Stand-ins for the Facebook SDK's ProfileInformationCache and its Graph request callback.
package fbutil

import callbacks.JsonCallback
import org.json.JSONObject

object ProfileInformationCache {
    val profiles = HashMap<String, JSONObject>()
}

class ProfileRequestCallback(val callback: JsonCallback, val token: String)
