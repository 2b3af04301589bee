// Stands in for the view-text rules app/notify/NotificationHelper.kt reads (a rule's steps and the
// text of a found view).
package app.notify.view

import android.view.View
import android.widget.TextView

class ViewRule(val steps: List<Step>) {
    class Step(val key: String, val text: String?, val path: String, val mode: String)
}

object TextReader {
    fun read(view: View): String = (view as? TextView)?.text?.toString() ?: ""
}
