// Stands in for Material's SnackbarManager internals (SnackbarRecord, its Callback, the manager's
// handler callback and BaseTransientBottomBar's static handler), as component/AppComponent's
// pause/resume/postMessage/flushPending/scheduleMessage/shared use them.
package messages

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

class MessageRecord(val duration: Int, val target: WeakReference<MessageTarget>) {
    var paused = false
}

class MessageTarget(val owner: Any?)

class MessageCallback(val manager: Any?) : Handler.Callback {
    /**
     * Handles nothing and returns false, where SnackbarManager's callback handles a record's
     * timeout.
     */
    override fun handleMessage(msg: Message): Boolean = false
}

object MessageHolder {
    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
}
