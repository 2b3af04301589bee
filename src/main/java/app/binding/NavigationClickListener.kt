package app.binding

import android.view.View
import androidx.fragment.app.Fragment
import directions.ShareContent
import app.notes.JournalViewModel
import json.JsonSerializer
import utils.navigateUp2
import utils.navigateWithDirections

/**
 * mId 0 navigates up. Any other id serializes the current entry to JSON and navigates to the share
 * destination. mModel must be set before the first click.
 */
class NavigationClickListener(val mId: Int) : View.OnClickListener {
    lateinit var mModel: JournalViewModel

    override fun onClick(view: View) {
        when (mId) {
            0 -> {
                val fragment = mModel.fragment as Fragment
                fragment.navigateUp2()
            }
            else -> {
                val overviewFragmentToShareNavGraph = ShareContent(JsonSerializer().toJson(mModel.entry))
                (mModel.fragment as Fragment).navigateWithDirections(overviewFragmentToShareNavGraph)
            }
        }
    }
}
