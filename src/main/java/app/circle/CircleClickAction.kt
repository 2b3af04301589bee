/*
 * Click listener whose mode decides what origin is: with 0 it is a CirclePresenter whose current
 * circle goes as JSON to the invite screen via the home fragment; otherwise origin is
 * NavDirections, navigated from the clicked view's controller.
 */
package app.circle

import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import app.navigation.HomeToCircleInviteDirections
import app.ui.navigateWithDirections
import com.daltania.gratitudeplus.fragments.circle.CircleFragment
import com.google.gson.Gson

class CircleClickAction(private val origin: Any, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (mode == 0) {
            val json = Gson().toJson(((origin as CirclePresenter).fragment as CircleFragment).currentCircle)
            val action: NavDirections =
                HomeToCircleInviteDirections(json)
            origin.findHomeFragment().navigateWithDirections(action)
        } else {
            Navigation.findNavController(v).navigate(origin as NavDirections)
        }
    }
}
