package app.binding

import android.view.View
import app.ui.NavigationExtKt

class FragmentClickHandler(val action: Int) : View.OnClickListener {

    /**
     * Must be set before any click reaches navigateUp.
     */
    lateinit var holder: FragmentBaseHolder

    override fun onClick(v: View) {
        // Only 0 is a no-op; every other value navigates up.
        when(action) {
            0 -> {

            }
            else -> NavigationExtKt.navigateUp(holder.fragment)
        }
    }
}
