package app.binding

import android.view.View
import androidx.fragment.app.Fragment
import directions.ShareContent
import app.notes.NoteDetailsViewModel
import com.google.gson.Gson
import app.ui.navigateUp2
import app.ui.navigateWithDirections

/**
 * mId 0 navigates up. Any other id serializes the current entry to JSON and navigates to the share
 * destination. viewModel must be set before the first click.
 */
class NavigationClickListener(val mId: Int) : View.OnClickListener {
    lateinit var viewModel: NoteDetailsViewModel

    override fun onClick(view: View) {
        when (mId) {
            0 -> {
                val fragment = viewModel.fragment as Fragment
                fragment.navigateUp2()
            }
            else -> {
                val overviewFragmentToShareNavGraph = ShareContent(Gson().toJson(viewModel.note))
                (viewModel.fragment as Fragment).navigateWithDirections(overviewFragmentToShareNavGraph)
            }
        }
    }
}
