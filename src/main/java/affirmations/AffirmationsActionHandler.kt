/*
 * Handles the steps of the affirmations screen as one callback type, where the constructor index
 * picks the step and fixes what the argument must be. The steps chain into each other: a step
 * subscribes a new handler with another index to an Rx stream or a click subject, wrapped in
 * ListenerAdapter, so one user action can pass through several indexes. All state lives on the
 * presenter: the loaded list, the selected affirmation and its position. Index 2 must store the
 * selection before indexes 3, 5 and 7 read it.
 */
package affirmations

import android.app.TimePickerDialog
import android.view.View
import androidx.fragment.app.Fragment
import androidx.work.WorkManager
import app.directions.affirmations.ActionAffirmationsToEditAffirmation
import app.gratitude.loaders.ListenerAdapter
import app.gratitude.loaders.ResultMapper
import app.adapters.AffirmationPosition
import app.binding.FragmentAffirmationsBinding
import app.data.DatabaseRefs
import app.navigation.HomeToShareContentDirections
import app.sheets.AffirmationOptionClick
import app.sheets.AffirmationOptionsSheet
import app.ui.navigateWithDirections
import com.google.gson.Gson
import com.daltania.gratitudeplus.fragments.affirmation.AffirmationsFragment
import com.daltania.gratitudeplus.fragments.profile.UnlockPremiumFragment
import com.daltania.gratitudeplus.models.Affirmation
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import java.util.Calendar
import java.util.UUID

// Each index selects one of the presenter's callbacks.
class AffirmationsActionHandler(private val fragment: AffirmationsPresenter,
                                private val index: Int) : (Any?) -> Unit {

    /**
     * The argument type depends on the index: a list for 1 and 9, AffirmationPosition for 2, an
     * option value for 3, a Boolean for 4, a list of titles for 7 and a string for 8. The wrong
     * type throws ClassCastException at the cast.
     */
    override fun invoke(it: Any?) {
        when (index) {
            0 -> fragment.switchTab(AffirmationTab.SUGGESTIONS)
            1 -> {
                val list = it as List<*>?
                if (fragment.userSession.isLoggedIn()) {
                    fragment.showReminderDialog()
                } else {
                    Timber.d("it.size: %d", list!!.size)
                    if (list.size == 5) {
                        (fragment.fragment as AffirmationsFragment).openFragment(
                            UnlockPremiumFragment()
                        )
                        fragment.dialogUtils.showFreeTrial()
                    } else fragment.showReminderDialog()
                }
            }

            2 -> {
                Timber.d("clicked options")
                // Keeps the clicked affirmation and its adapter position on the presenter, so
                // later option handling can act on the right row. The non-null assertion throws if
                // the row carries no affirmation.
                val affirmationPosition = it as AffirmationPosition
                fragment.selectedAffirmation = affirmationPosition.affirmation!!
                fragment.selectedPosition = affirmationPosition.position
                val optionsSheet =
                    AffirmationOptionsSheet.newInstance(affirmationPosition.affirmation)
                // The sheet is shown only when a fragment manager exists, but the click
                // subscription below is made either way.
                if ((fragment.fragment as AffirmationsFragment).fragmentManager != null) {
                    optionsSheet.show(
                        (fragment.fragment as AffirmationsFragment).fragmentManager!!, "gratitude_options"
                    )
                }
                // Each option picked in the sheet runs index 3.
                optionsSheet.clickSubject.subscribe(
                    ListenerAdapter(
                        AffirmationsActionHandler(
                            fragment,
                            3
                        ), 17
                    )
                )
            }
            3 -> {

                // A null or unlisted option throws NoWhenBranchMatchedException.
                when ((it as AffirmationOptionClick?)) {
                    AffirmationOptionClick.REMIND -> {

                        // The picker opens at the current hour and minute in 12-hour mode. The
                        // chosen time goes to ReminderTimeListener, which schedules the reminder
                        // and stores its work id on the selected affirmation.
                        val calendar = Calendar.getInstance()
                        TimePickerDialog(
                            fragment.fragment.context,
                            ReminderTimeListener(
                                fragment
                            ), calendar.get(Calendar.HOUR_OF_DAY),
                            calendar.get(Calendar.MINUTE), false
                        ).show()
                    }
                    // The edit screen gets the selected affirmation as a JSON string, because the
                    // navigation argument is a string.
                    AffirmationOptionClick.EDIT -> (fragment.fragment as Fragment).navigateWithDirections(
                        ActionAffirmationsToEditAffirmation(
                            Gson().toJson(
                                fragment.selectedAffirmation
                            )
                        )
                    )
                    AffirmationOptionClick.DELETE -> {
                        Timber.d("affirmations size: %d", fragment.affirmations.size)
                        Timber.d("selectedAffirmation: %s", Gson().toJson(fragment.selectedAffirmation))
                        // The database row is deleted on the io thread. Only after that does index
                        // 5 run on the main thread to drop the row from the list and the screen.
                        Observable.fromCallable(
                            DatabaseCallable(
                                fragment,
                                1
                            )
                        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                            ListenerAdapter(
                                AffirmationsActionHandler(
                                    fragment,
                                    5
                                ), 22
                            )
                        )
                    }
                    // Sharing passes the affirmation as JSON and null for the second argument.
                    AffirmationOptionClick.SHARE -> {
                        Timber.d("selectedAffirmation: " + Gson().toJson(fragment.selectedAffirmation))
                        (fragment.fragment as Fragment).navigateWithDirections(
                            HomeToShareContentDirections(
                                Gson().toJson(
                                    fragment.selectedAffirmation
                                ), null
                            )
                        )
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            4 -> {
                // True opens the time picker straight away; false refreshes the count through the
                // presenter instead.
                val isFreeTrial = it as Boolean
                if (isFreeTrial) {
                    val calendar = Calendar.getInstance()
                    TimePickerDialog(
                        fragment.fragment.context,
                        ReminderTimeListener(
                            fragment
                        ), calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE), false
                    ).show()
                } else {
                    fragment.fetchAffirmationCount()

                }
            }
            5 -> {
                // Uses the position stored by index 2. notifyItemRemoved must get that same index
                // right after removeAt, or the adapter falls out of step with the list.
                fragment.affirmations.removeAt(fragment.selectedPosition)
                fragment.myAffirmationsAdapter.notifyItemRemoved(fragment.selectedPosition)
                if (fragment.affirmations.isEmpty()) fragment.showEmptyState()
                // Writes the whole remaining list under the user's "affirmations" node, replacing
                // what was stored there.
                if (fragment.userSession.isLoggedIn()) {
                    DatabaseRefs.users.child(fragment.userSession.userId()).child("affirmations")
                        .setValue(fragment.affirmations)
                }
                // Cancels the scheduled daily reminder of the deleted affirmation. UUID.fromString
                // throws IllegalArgumentException if the stored id is not in UUID form.
                val scheduledWorkId = fragment.selectedAffirmation.scheduledWorkId
                if (scheduledWorkId != null) {
                    WorkManager.getInstance(
                        (fragment.fragment.hostActivity().baseContext)
                    )
                        .cancelWorkById(UUID.fromString(scheduledWorkId))
                    if (fragment.affirmations.isEmpty()) fragment.showEmptyState()
                }
            }
            6 -> {
                // The reload flag is set whether or not the user is logged in; only the remote
                // sync needs a login.
                fragment.pendingReload = true
                if (fragment.userSession.isLoggedIn()) {

                    // Reads the stored affirmations (DatabaseCallable 3), hands them on through
                    // ResultMapper 4 (a Single) and maps them to titles (5) for branch 7.
                    Observable.fromCallable(DatabaseCallable(fragment, 3)).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).flatMapSingle(
                            ListenerAdapter(
                                ResultMapper(4), 20
                            ) as Function<Any, Single<Any>>
                        ).map(
                            ListenerAdapter(
                                ResultMapper(5), 21
                            )
                        ).subscribe(
                            ListenerAdapter(
                                AffirmationsActionHandler(fragment, 7), 22
                            )
                        )
                }
            }
            7 -> {
                // Appends the selected title to the titles loaded by index 6 and writes the full
                // list back. For example, stored ["A", "B"] becomes ["A", "B", "New"]. A null
                // title throws.
                val list = (it as MutableList<String>)
                Timber.d("List :%d",list.size)
                list.add(fragment.selectedAffirmation.title!!)

                DatabaseRefs.users.child(fragment.userSession.userId()).child("affirmations")
                    .setValue(list)
            }
            8 -> {
                // Builds a new affirmation from the given title and stores it as the selection. It
                // then reads the stored affirmations on the io thread and sends the
                // ResultMapper(2) result to index 1, which chooses between the reminder dialog and
                // the premium screen.
                fragment.selectedAffirmation = Affirmation(title = (it as String?)!!)
                Observable.fromCallable(DatabaseCallable(fragment, 0)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).flatMapSingle(
                        ListenerAdapter(
                            ResultMapper(2), 20
                        ) as Function<Any, Single<Any>>
                    ).subscribe(
                        ListenerAdapter(
                            AffirmationsActionHandler(fragment, 1), 22
                        )
                    )
            }
            9 -> {
                val aff = it as List<Affirmation>?
                fragment.affirmations.clear()
                // copied in reverse order
                for (i in aff!!.size - 1 downTo 0) {
                    fragment.affirmations.add(aff[i])
                }
            }
            else -> {
                // Any index outside 0–9 renders the list. If it has entries, the progress bar and
                // empty layout are hidden and the adapter is given the list; otherwise the empty
                // state is shown.
                Timber.d("affirmations: %d",fragment.affirmations.size)
                if (fragment.affirmations.size > 0) {
                    (fragment.binding as FragmentAffirmationsBinding).progressBar.visibility = View.GONE
                    (fragment.binding as FragmentAffirmationsBinding).recyclerView.visibility = View.VISIBLE
                    fragment.myAffirmationsAdapter.affirmations = fragment.affirmations
                    fragment.myAffirmationsAdapter.notifyDataSetChanged()
                    (fragment.binding as FragmentAffirmationsBinding).emptyLayout.root.visibility = View.GONE
                    (fragment.binding as FragmentAffirmationsBinding).recyclerView.adapter = fragment.myAffirmationsAdapter
                    // isFetched makes sure row clicks are subscribed only once per fragment.
                    // Without it, each render would add another subscriber, and one click would
                    // open several option sheets.
                    if (!(fragment.fragment as AffirmationsFragment).isFetched) {
                        (fragment.fragment as AffirmationsFragment).isFetched = true
                        fragment.myAffirmationsAdapter.affirmationClicks.subscribe(
                            ListenerAdapter(
                                AffirmationsActionHandler(
                                    fragment,
                                    2
                                ), 17
                            )
                        )
                    }
                } else fragment.showEmptyState()
            }
        }
    }
}
