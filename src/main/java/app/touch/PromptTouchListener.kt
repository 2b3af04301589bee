/*
 * Turns taps on a prompt list into actions: a GestureDetector with TapIgnoringGestureListener
 * decides which events count, and onInterceptTouchEvent maps the tapped row to an adapter
 * position. A prompt row saves its text to the view model's preferences, publishes it on
 * promptUpdates, navigates up and shows a toast. The final row opens an input dialog whose result
 * goes to an ActionDispatcher. The host's owner must be a PromptsViewModel or the cast throws.
 */
package app.touch

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.auth.NotesQueryListener
import app.gratitude.loaders.ListenerAdapter
import app.gratitude.loaders.PromptsViewModel
import app.ui.PromptMode
import app.ui.handlers.ActionDispatcher
import app.ui.navigateUp2
import com.daltania.gratitudeplus.R

class PromptTouchListener
    (context: Context,
     val host: NotesQueryListener) : RecyclerView.OnItemTouchListener {
    val gestureDetector: GestureDetector = GestureDetector(context, TapIgnoringGestureListener())


    override fun onInterceptTouchEvent(view: RecyclerView, e: MotionEvent): Boolean {
        val childView: View? = view.findChildViewUnder(e.x, e.y)
        // Events over empty space, or not reported as handled by the detector, fall through
        // unconsumed.
        if (childView != null && gestureDetector.onTouchEvent(e)) {
            // Adding one makes positions one-based: with 5 items the last row has index 4,
            // position 5, matching itemCount.
            val position: Int = view.getChildAdapterPosition(childView) + 1
            val promptsViewModel : PromptsViewModel = host.owner as PromptsViewModel
            // The last position is the add-custom row; every other row is a prompt
            if (position != view.adapter!!.itemCount) {
                // Trimmed so surrounding whitespace from the row is not stored.
                val text = childView.findViewById<TextView>(R.id.prompt_text).text.toString().trim()
                val preferences = promptsViewModel.preferences
                val promptKey = PromptMode.PROMPT
                // The flag is set before the chosen text is stored and published.
                preferences.putFlag("DID_EDIT_PROMPT", true)
                promptsViewModel.preferences.putString("PROMPT", text)
                promptsViewModel.promptUpdates.onNext(text)
                (promptsViewModel.screen as Fragment).navigateUp2()
                Toast.makeText(promptsViewModel.context, "Prompt updated", Toast.LENGTH_SHORT).show()
            } else {
                val observable = promptsViewModel.dialogUtils.showInputDialog(
                    1,
                    promptsViewModel.getStringResource(R.string.promptsList_addCustomPrompt),
                    "",
                    promptsViewModel.getStringResource(R.string.save),
                    promptsViewModel.getStringResource(R.string.cancel)
                )
                val callback = ActionDispatcher(promptsViewModel, 3)
                observable.subscribe(ListenerAdapter(callback, 6))
            }
            // Returning true claims the gesture; later events then go to the empty onTouchEvent.
            return true
        }
        return false
    }

    override fun onTouchEvent(view: RecyclerView, motionEvent: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
