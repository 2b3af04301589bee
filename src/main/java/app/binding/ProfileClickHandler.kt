/*
 * Handles a tap on a profile screen entry, chosen by the integer action given at construction.
 * Several values navigate from the view model's fragment to another destination. Others start
 * external activities, such as a store page or a text share chooser, and 7 clears the local
 * database. The lateinit view model must be set before the first click, because every non-empty
 * branch reads its fragment or session. Any value other than 0 to 9 falls through to sharing a
 * download message.
 */
package app.binding

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import app.navigation.UserDirections
import app.ui.NavigationExtKt
import com.google.gson.Gson
import logging.Logger
import profile.SettingsViewModel
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.database.AppDatabase
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Locale

// The action value selects which profile entry this listener handles
class ProfileClickHandler(val action: Int) : View.OnClickListener {
    /**
     * Assigned after construction; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SettingsViewModel

    override fun onClick(v: View) {
        when (action) {
            0 -> {
            }
            1 -> {
                val session = viewModel.userSession
                val user = session.preferences.loadUser()
                Logger.debug("timeStampJoined: %d",user.timeStampJoined)
                // Converts the stored seconds to the milliseconds SimpleDateFormat expects, e.g.
                // 1,600,000,000 s becomes 1,600,000,000,000 ms.
                val timestampJoined = user.getTimeStampJoinedSafe() * 1000
                // The formatted date uses the device locale and is only written to the debug log.
                val date = SimpleDateFormat("EEEE, MMM dd, yyyy", Locale.getDefault())
                    .format(java.lang.Long.valueOf(timestampJoined))
                Logger.debug("joining date: %s",date)
                // The whole user object is serialized to a JSON string and passed as the
                // navigation argument.
                NavigationExtKt.navigateWithDirections(viewModel.fragment,UserDirections(Gson().toJson(user)))
            }
            2 -> {
                try {
                    // Tries the market: URI first, which an installed store app can handle.
                    viewModel.fragment.context!!.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("market://details?id=com.example.journal")
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    // Runs only when no activity matched the market: URI, opening the same listing
                    // as a web page instead.
                    viewModel.fragment.context!!.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("http://play.google.com/store/apps/details?id=com.example.journal")
                        )
                    )
                }

            }
            3 -> NavigationExtKt.navigateTo(viewModel.fragment, R.id.action_profileFragment_to_dailyRemindersFragment)
            4 ->{
                // The message is both the shared text and the chooser title.
                val i = Intent(Intent.ACTION_SEND)
                i.type = "text/plain"
                val strMsg = "Please provide us your valuable feedback regarding Gratitude Plus application"
                i.putExtra(Intent.EXTRA_TEXT, strMsg)
                viewModel.fragment.context!!.startActivity(
                    Intent.createChooser(
                        i, strMsg
                    )
                )
            }
            5 -> {
            }
            6 ->NavigationExtKt.navigateTo(viewModel.fragment,
                R.id.action_profileFragment_to_learningCenterFragment
            )
            7 -> {
                // Database work runs on the IO scheduler, completion is handled on the main thread
                val database = AppDatabase.getInstance(viewModel.fragment.context!!)
                // Clearing runs off the main thread, and onDataCleared is called on the main
                // thread only after it completes.
                Completable.fromAction { database.clearAllTables() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { viewModel.onDataCleared() }
            }
            8 -> NavigationExtKt.navigateTo(viewModel.fragment, R.id.action_profileFragment_to_promptsListFragment)
            9 -> NavigationExtKt.navigateTo(viewModel.fragment, R.id.action_profileFragment_to_aboutFragment)
            else -> {
                // Same share flow as action 4, but with the download message.
                val i = Intent(Intent.ACTION_SEND)
                i.type = "text/plain"
                val strMsg = "Check out Gratitude Plus: https://journal.example/download"
                i.putExtra(Intent.EXTRA_TEXT, strMsg)
                viewModel.fragment.context!!.startActivity(
                    Intent.createChooser(
                        i, strMsg
                    )
                )
            }
        }
    }
}
