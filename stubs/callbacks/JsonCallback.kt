// Stand-in for the Facebook SDK's Graph "me" request-with-cache callback. No profile is fetched
// here, so it is never handed one.
package callbacks

import org.json.JSONObject

class JsonCallback(val kind: Int) {
    fun onResult(json: JSONObject?) {}
}
