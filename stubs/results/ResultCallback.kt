// Stand-in for the Facebook SDK's CallbackManagerImpl.Callback and its registry's name here.
package results

import android.content.Intent

interface ResultCallback {
    fun onActivityResult(resultCode: Int, data: Intent?): Boolean
}

typealias CallbackRegistry = callback.CallbackRegistry
