/*
 * Handles clicks on the gratitude details screen. Id 0 navigates back from the presenter's
 * fragment. Any other id sends the presenter's gratitude to the share destination, and the
 * presenter must be set before a click.
 */
package app.binding

import android.view.View
import androidx.fragment.app.Fragment
import app.gratitude.presenters.GratitudeDetailsPresenter
import app.ui.NavigationExtKt
import app.ui.navigateWithDirections
import com.google.gson.Gson
import navigation.args.GratitudeDetailsToShareArgs

class OptionClickListener(
    val actionId: Int
) : View.OnClickListener {

    lateinit var viewModel: GratitudeDetailsPresenter

    override fun onClick(view: View) {
        when (actionId) {

            0 -> {
                NavigationExtKt.navigateUp(viewModel.fragment)
            }

            else -> {
                val serializer = Gson()
                val json: String = serializer.toJson(viewModel.gratitude)
                // The gratitude is passed as a Gson JSON string in the navigation arguments, and
                // the cast below throws if the presenter's fragment is not a Fragment.
                val directions =
                    GratitudeDetailsToShareArgs(json)
                (viewModel.fragment as Fragment).navigateWithDirections(directions)
            }
        }
    }
}
