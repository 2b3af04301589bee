/*
 * Reacts to taps on circle gratitudes and to picks from their options sheet, keeping the chosen
 * gratitude and its row position on the shared CirclePresenter. A row tap stores both, shows the
 * sheet and subscribes a mode 2 instance of this class to the sheet's clicks. That instance reads
 * the stored gratitude to open details, edit, share or delete it. Delete hands completion to
 * CircleRefreshListener, which depends on the position stored here.
 */
package app.circle

import android.os.Bundle
import app.adapters.PositionedGratitude
import app.data.DatabaseRefs
import app.navigation.HomeToEditGratitudeDirections
import app.navigation.HomeToShareContentDirections
import app.sheets.GratitudeOption
import app.sheets.GratitudeOptionsSheet
import app.ui.navigateWithDirections
import com.daltania.gratitudeplus.fragments.HomeFragment
import com.daltania.gratitudeplus.fragments.circle.CircleFragment
import com.daltania.gratitudeplus.models.Gratitude
import com.google.gson.Gson
import logging.Logger

/**
 * Mode 0 opens details for the tapped gratitude. Mode 1 opens the options sheet for a tapped
 * row. Any other mode handles the option picked in that sheet.
 */
class CircleEventHandler(private val presenter: CirclePresenter, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                (value as Gratitude?)?.let { presenter.selectedGratitude = it }
                presenter.dispatchSelectedGratitude()
            }
            1 -> {
                val gratitude = value as PositionedGratitude
                presenter.selectedGratitude = gratitude.gratitude!!
                // Saved so that a later delete removes the matching adapter row.
                presenter.selectedPosition = gratitude.position

                val sheet = GratitudeOptionsSheet()
                val args = Bundle()
                args.putParcelable(
                    "gratitude",
                    gratitude.gratitude
                )
                args.putString(
                    "user_id",
                    presenter.userSession.userId()
                )

                args.putBoolean("from_circle", true)
                sheet.arguments = args

                (presenter.fragment as CircleFragment).fragmentManager?.let {
                    // The sheet is shown only when the fragment still has a fragment manager.
                    sheet.show(
                        it,
                        "gratitude_options"
                    )
                }

                // The subscription is made even when the sheet was not shown.
                sheet.clickSubject.subscribe(CircleEventHandler(presenter, 2))
            }
            else -> {
                // A null option reaches the else branch and throws NoWhenBranchMatchedException.
                when (value as GratitudeOption?) {
                    GratitudeOption.DETAILS -> presenter.dispatchSelectedGratitude()
                    GratitudeOption.EDIT -> {
                        // Unlike the other options this reaches home through the fragment's
                        // grandparent, not findHomeFragment; a null grandparent skips navigation.
                        val json =
                            Gson().toJson(presenter.selectedGratitude)
                        ((((presenter.fragment as CircleFragment).parentFragment)?.parentFragment) as HomeFragment?)?.navigateWithDirections(HomeToEditGratitudeDirections(json))
                    }
                    GratitudeOption.DELETE -> {
                        Logger.log(
                            "selectedGratitude: %s",
                            Gson().toJson(presenter.selectedGratitude)
                        )
                        val circleId = (presenter.fragment as CircleFragment).currentCircle.id
                        // A circle without an id skips the delete, so no refresh listener runs and
                        // the row stays.
                        if (circleId != null) {
                            val firebaseRef = DatabaseRefs.circles.child(
                                circleId
                            ).child("gratitudes")

                            // Only the circle's copy under its gratitudes node is removed; when
                            // the task completes, CircleRefreshListener.onComplete drops the row
                            // at selectedPosition.
                            firebaseRef.child(presenter.selectedGratitude.id!!)
                                .removeValue().addOnCompleteListener(
                                    CircleRefreshListener(presenter)
                                )
                        }
                    }
                    // Share passes null as the first argument and the gratitude as JSON as the
                    // second.
                    GratitudeOption.SHARE -> presenter.findHomeFragment().navigateWithDirections(HomeToShareContentDirections(
                        null,
                        Gson().toJson(presenter.selectedGratitude)))
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
