// Stand-ins for the Facebook SDK's ProfileInformationCache and the callback of its Graph "me" request.
package fbutil

import callbacks.JsonCallback
import org.json.JSONObject

object ProfileInformationCache {
    /**
     * A plain HashMap, where the SDK's cache is a ConcurrentHashMap.
     */
    val profiles = HashMap<String, JSONObject>()
}

class GraphMeRequestCallback(val callback: JsonCallback, val token: String)
