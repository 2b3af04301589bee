/*
 * Click listener that does nothing for action 0 and otherwise navigates up from the fragment held
 * by its handler.
 */
package app.binding

import android.view.View
import app.ui.NavigationExtKt
import profile.UserHandler

class UserActionListener(val action: Int) : View.OnClickListener {

    /**
     * Must be set before any click reaches navigateUp.
     */
    lateinit var handler: UserHandler

    override fun onClick(v: View) {
        // Only 0 is a no-op; every other value navigates up.
        when(action) {
            0 -> {

            }
            else -> NavigationExtKt.navigateUp(handler.fragment)
        }
    }
}
