// Stand-in for the Facebook SDK's CallbackManagerImpl.Callback.
package results

import android.content.Intent

interface ResultCallback {
    fun onActivityResult(resultCode: Int, data: Intent?): Boolean
}
