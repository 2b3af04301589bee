/*
 * Runs one of several callback bodies chosen by an integer kind, so one class can serve as a click
 * handler, task success listener or observer hook for sheets, presenters, adapters and the signup
 * flow. Each instance carries two untyped payloads, first and second, and invoke casts them and
 * the argument p1 to whatever types its kind expects. A kind paired with the wrong payloads fails
 * with a ClassCastException only when invoked. Kind 6 chains into kind 7 by registering a new
 * instance, swapping roles so first becomes the AuthResult and second the view model.
 */
package app.sheets

import android.view.View
import android.widget.EditText
import android.widget.TimePicker
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import app.adapters.BindingViewHolder
import app.adapters.CircleOptionsAdapter
import app.adapters.GratitudeAdapter
import app.adapters.PositionedGratitude
import app.analytics.identify
import app.binding.FragmentGettingStartedBinding
import app.binding.RowCircleOptionBinding
import app.data.DatabaseRefs
import app.gratitude.loaders.CommunityNotePresenter
import app.gratitude.loaders.Emoji
import app.gratitude.loaders.GettingStartedController
import app.gratitude.loaders.GettingStartedPageFourFragment
import app.gratitude.loaders.PagerTarget
import app.gratitude.loaders.ResultHandler
import app.gratitude.loaders.ResultMapper
import app.gratitude.loaders.SignupViewModel
import app.gratitude.presenters.CreateGratitudePresenter
import app.gratitude.presenters.EditGratitudePresenter
import app.gratitude.presenters.StreakCallback
import logging.Logger
import app.ui.SingleEventLiveData
import app.ui.navigateToDestination
import app.ui.NavigationExtKt
import app.ui.twoDigits
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.UserProfileChangeRequest
import com.daltania.gratitudeplus.R
import app.binding.RowJournalBinding
import com.daltania.gratitudeplus.fragments.SignupFragment
import com.daltania.gratitudeplus.models.converters.UserConverter
import com.segment.analytics.Traits
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.ceil
import kotlin.math.floor

class ActionCallback constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Unit {

    /**
     * p1 is read only by kinds 4, 6 and 10 and the else branch; every other kind ignores it.
     */
    override fun invoke(p1: Any?) {
        when (kind) {

            // Kind 0: flips the sheet's public sharing flag and redraws the checkbox to match, but
            // only while the sheet still has a view, so a click after the view is destroyed
            // changes nothing.
            0 -> with(first as ShareGratitudeSheet) {
                if (view != null) {
                    publicSharingEnabled = !publicSharingEnabled
                    (second as MaterialCheckBox?)?.setButtonDrawable(if (publicSharingEnabled) R.drawable.ic_checked_round else R.drawable.ic_unchecked_round)
                }
            }

            // Kind 1: second is the note text, written under a fresh push key in the current
            // user's notes node; ResultHandler kind 5 runs only once the write succeeds.
            1 -> with(first as CommunityNotePresenter) {
                Logger.log("Success general")
                val userId = userSession.userId()
                DatabaseRefs.users.child(userId).child("notes")
                    .push()
                    .setValue(second as String)
                    .addOnSuccessListener(ResultHandler(this, 5))
            }
            // Kind 2: threadId receives the trimmed text even when blank; only non-blank text
            // disables input and calls pushNote(false).
            2 -> with(first as CommunityNotePresenter) {
                val content = (second as EditText).text.toString().trim()
                threadId = content
                if (content.isNotEmpty()) {
                    setInputEnabled(false)
                    pushNote(false)
                }

            }
            3 -> {
                val text = (second as Emoji).emoji
                (first as EditText).append(text)
            }
            4 -> with(first as GettingStartedController) {
                when (p1 as PagerTarget?) {
                    // The pager index is set directly. FRAGMENT_TWO..FOUR map to pages 1..3, and
                    // any other target, including null, leaves the pager and navigates to
                    // login/signup.
                    PagerTarget.TO_FRAGMENT_TWO -> (second as FragmentGettingStartedBinding).pager.currentItem = 1
                    PagerTarget.TO_FRAGMENT_THREE -> (second as FragmentGettingStartedBinding).pager.currentItem = 2
                    PagerTarget.TO_FRAGMENT_FOUR -> (second as FragmentGettingStartedBinding).pager.currentItem = 3
                    else -> (this.fragment as Fragment).navigateToDestination(R.id.action_gettingStartedFragment_to_loginSignupFragment)
                }
            }
            // Kind 5: reads the time from the TimePicker in the view in second, schedules the
            // daily reminder, saves a display label and the returned worker id, and only then
            // moves the pager to page five.
            5 -> with(first as GettingStartedPageFourFragment) {
                val picker = (second as View).findViewById<TimePicker>(R.id.time_picker)
                val time = reminderUtils.nextReminderTime(picker)

                val hour = time.get(Calendar.HOUR_OF_DAY)
                val minute = time.get(Calendar.MINUTE)

                val period = if (hour < 12) "AM" else "PM"
                // 12-hour display: 13:05 gives 1 and PM, 12 stays 12 with PM, and morning hours
                // are shown unchanged with AM.
                val adjustedHour = if (hour > 12) hour - 12 else hour

                val label = "${twoDigits(adjustedHour)} : ${twoDigits(minute)} $period"
                val workerId = reminderUtils.scheduleDailyReminder(
                    baseContext,
                    time,
                    "Hey, what are you grateful for today?"
                )
                preferences.putText("GRATITUDE_REMINDER1", label)
                preferences.putText("GRATITUDE_REMINDER1_WORK_ID", workerId)
                pageChangeSubject.onNext(PagerTarget.TO_FRAGMENT_FIVE)
            }
            // Kind 6: p1 is the sign-up AuthResult and second the full name; the loader is hidden
            // in both outcomes, and a null result shows the signup error and stops.
            6 -> with(first as SignupViewModel) {
                val authResult = p1 as AuthResult?
                val resources = (fragment as SignupFragment)
                resources.hideLoader()
                if (authResult == null) {
                    showSnackbar(R.string.signup_error)
                    return
                }
                val fullName = second as String
                // If no user is signed in, the ?. chain skips the update and kind 7 never runs.
                UserProfileChangeRequest.Builder()
                    .setDisplayName(fullName)
                    .build()
                    .let { changeRequest ->
                        FirebaseAuth.getInstance().currentUser
                            ?.updateProfile(changeRequest)
                            ?.addOnSuccessListener(ActionCallback(7, authResult, this))
                    }
            }
            // Kind 7: converts the Firebase user, reports identify traits with zero counters for
            // the new account, saves the user locally and swaps the navigation graph; a null
            // conversion shows the signup error.
            7 -> with(second as SignupViewModel) {
                val myUser = (first as AuthResult?)?.user
                val auth = UserConverter.fromFirebaseUser(myUser)
                if (auth != null) {
                    Traits()
                        .j("email", auth.email ?: "")
                        .j("firstName", auth.firstName)
                        .j("name", auth.name ?: "")
                        .j("timezone", TimeZone.getDefault())
                        .j("isPublicShareEnabled", false)
                        .j("hasPremium", false)
                        .j("subscriptionLength", 0)
                        .j("longestStreak", 0)
                        .j("currentStreak", 0)
                        .j("circleCount", 0)
                        .j("entryCount", 0)
                        .j("partOfFilledCircle", 0)
                        .j("age", "Not set")
                        .j("app_version", 17)
                        .j("app_build", "2.0.0")
                        .let { identify(auth.id ?: "", it) }


                    // Overwrites the name with the current user's displayName, which the update in
                    // kind 6 set to the full name.
                    auth.name = FirebaseAuth.getInstance().currentUser?.displayName
                    preferences.saveUser(auth)

                    (fragment as SignupFragment).hideLoader()
                    (fragment as SignupFragment).baseActivity.apply {

                        // navHostFragment is force-unwrapped. Setting circle_graph already shows
                        // its start destination; navigating there again with popUpTo inclusive
                        // replaces that instance with an animated one instead of stacking a second
                        // welcome screen.
                        val navController = navHostFragment!!.navController
                        val navGraph =
                            navController.navInflater.inflate(R.navigation.circle_graph)
                        navGraph.setStartDestination(R.id.circleWelcomeFragment)
                        navController.graph = navGraph
                        navController.navigate(
                            R.id.circleWelcomeFragment, null,
                            NavOptions.Builder()
                                .setEnterAnim(R.anim.slide_in_right)
                                .setExitAnim(R.anim.slide_out_left)
                                .setPopUpTo(R.id.circleWelcomeFragment, true)
                                .build()
                        )
                    }
                } else showSnackbar(R.string.signup_error)
            }
            // Kind 8: the gratitude in second goes to the public feed only when publicSharing is
            // on, always to the user's own list, and once to each selected circle; streak counters
            // and analytics traits follow.
            8 -> with(first as CreateGratitudePresenter) {
                if (publicSharing) DatabaseRefs.gratitudes.push().setValue(second)
                DatabaseRefs.users.child(userSession.userId()).child("gratitudes").push()
                    .setValue(second)

                selectedCircles.takeIf { it.isNotEmpty() }?.forEach {
                    DatabaseRefs.circles.child(it.id!!).child("gratitudes").push()
                        .setValue(second)
                }


                preferences.apply {
                    //Increment Streak
                    val currentStreak = prefs.getInt("CURRENT_STREAK", 0) + 1
                    prefs.edit {
                        putInt("CURRENT_STREAK", currentStreak)
                    }

                    //Check Longest Streak
                    val updatedStreak = prefs.getInt("CURRENT_STREAK", 0)
                    // Only a new record raises LONGEST_STREAK and may sync it; an equal value
                    // leaves both unchanged.
                    if (updatedStreak > prefs.getInt("LONGEST_STREAK", 0)) {

                        //Update LongestStreak
                        prefs.edit {
                            putInt("LONGEST_STREAK", updatedStreak)
                        }

                        // Timestamps are epoch seconds; a missing one reads 0, making hours huge
                        // so the remote write is skipped. Example: a last entry 36000 s ago gives
                        // hours 10.0, floor 10.
                        val timestamp = prefs.getLong("LAST_GRATITUDE_TIMESTAMP", 0L)
                        val now = System.currentTimeMillis() / 1000
                        val hours = (now - timestamp).toFloat().div(60).div(60)
                        Logger.log("Hours: %f", hours)
                        Logger.log("Hours Ceiled: %f", ceil(hours.toDouble()).toFloat())

                        val continuationLimit =
                            view.context.resources.getInteger(R.integer.streak_continuation_limit)
                        // The remote longestStreak is written only if fewer whole hours than the
                        // streak_continuation_limit resource have passed; StreakCallback receives
                        // the new record on success.
                        if (floor(hours.toDouble()) < continuationLimit) {
                            val longestStreak = prefs.getInt("LONGEST_STREAK", 0)
                            Logger.log("longestStreak: %d", longestStreak)
                            Logger.log("updatedLongestStreak: %d", longestStreak + 1)
                            DatabaseRefs.users.child(userSession.userId())
                                .child("longestStreak")
                                .setValue(updatedStreak)
                                .addOnSuccessListener(StreakCallback(this@with, updatedStreak))
                        }
                    }

                    //Set gratitude timestamp
                    prefs.edit {
                        // Written after the gap check, so that check measured the time since the
                        // previous gratitude.
                        putLong("LAST_GRATITUDE_TIMESTAMP", System.currentTimeMillis() / 1000)
                    }
                }

                // circleCount becomes null when allCircles is null; the streak values are the ones
                // just written above.
                val user = userSession.preferences.loadUser()
                Traits()
                    .j("email", user.email ?: "")
                    .j("firstName", user.firstName)
                    .j("name", user.name ?: "")
                    .j("timezone", TimeZone.getDefault())
                    .j("isPublicShareEnabled", publicSharing)
                    .j("hasPremium", userSession.hasPremium())
                    .j("subscriptionLength", user.subscriptionLength)
                    .j(
                        "longestStreak",
                        userSession.preferences.prefs.getInt("LONGEST_STREAK", 0)
                    )
                    .j(
                        "currentStreak",
                        userSession.preferences.prefs.getInt("CURRENT_STREAK", 0)
                    )
                    .j("circleCount", allCircles?.size)
                    .j("entryCount", pendingCount)
                    .j("partOfFilledCircle", 0)
                    .j("age", "Not set")
                    .j("app_version", 17)
                    .j("app_build", "2.0.0")
                    .let { identify(user.id ?: "", it) }

            }
            // Kind 9: every user is navigated up, but only premium users also write the edited
            // gratitude in second under its id in both their own list and the public node, each
            // with a ResultMapper(11) listener.
            9 -> with(first as EditGratitudePresenter) {
                if (!userSession.hasPremium()) {
                    NavigationExtKt.navigateUp(fragment)
                } else {
                    NavigationExtKt.navigateUp(fragment)
                    DatabaseRefs.users.child(userSession.preferences.loadUser().userId)
                        .child("gratitudes")
                        .child(currentGratitude.id!!)
                        .setValue(second)
                        .addOnSuccessListener(ResultMapper(11))


                    DatabaseRefs.gratitudes
                        .child(currentGratitude.id!!)
                        .setValue(second)
                        .addOnSuccessListener(ResultMapper(11))

                }
            }
            // Kind 10: compareAndSet(true, false) lets only one call deliver p1 to the observer in
            // second each time valueSet is set; later calls see false and skip.
            10 -> with(first as SingleEventLiveData) {
                if (valueSet.compareAndSet(true, false)) {
                    (second as Observer<Any?>).onChanged(p1)
                }
            }
            11 -> (first as CircleOptionsAdapter).optionSelector.value =
                (second as RowCircleOptionBinding).selection
            else -> with(first as GratitudeAdapter) {
                gratitudeOptionsSelected.onNext(
                    PositionedGratitude(
                        (p1 as RowJournalBinding).gratitude!!,
                        (second as BindingViewHolder).adapterPosition
                    )
                )
            }
        }
    }
}
