/*
 * Serves the journal's gratitude callbacks, with an integer code choosing the role of each
 * instance. Picking a gratitude shares it. An options request records the gratitude and its row
 * position on the JournalPresenter, opens an options sheet and subscribes a code-2 handler to its
 * choices. A delete choice runs on an IO thread and hands its result to a handler whose code falls
 * to the else branch, which removes the row at the recorded position. selectedGratitude and
 * pageIndex are the state these steps share, so the options step must come before edit, share or
 * delete.
 */
package app.gratitude.loaders

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.adapters.PositionedGratitude
import logging.Logger
import app.navigation.HomeToEditGratitudeDirections
import app.navigation.HomeToShareContentDirections
import app.sheets.GratitudeOption
import app.sheets.GratitudeOptionsSheet
import app.ui.navigateWithDirections
import com.google.gson.Gson
import com.daltania.gratitudeplus.fragments.HomeFragment
import com.daltania.gratitudeplus.fragments.JournalFragment
import com.daltania.gratitudeplus.models.Gratitude
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GratitudeEventHandler(
  private val controller: JournalPresenter,
  private val action: Int
) : (Any?) -> Unit {

  /**
   * Each value is cast to the type its code expects; a value of another type throws
   * ClassCastException.
   */
  override fun invoke(value: Any?) {
    // The action code selects which journal callback this handler serves
    when (action) {
      0 -> selectGratitude(value as Gratitude)
      1 -> showOptions(value as PositionedGratitude)
      2 -> onOptionSelected(value as GratitudeOption?)
      else -> onGratitudeDeleted()
    }
  }

  private fun selectGratitude(gratitude: Gratitude) {
    controller.selectedGratitude = gratitude
    Logger.log("MNBNM selected gratitude: " + Gson().toJson(controller.selectedGratitude))
    controller.shareGratitude()
  }

  private fun showOptions(click: PositionedGratitude) {
    val gratitude = click.gratitude
    controller.selectedGratitude = gratitude
    // Remembered so that onGratitudeDeleted later removes this row; the position comes from the
    // click itself.
    controller.pageIndex = click.position
    val userId = controller.userSession.userId()

    val optionsSheet = GratitudeOptionsSheet()
    val arguments = Bundle()
    arguments.putParcelable("gratitude", gratitude)
    arguments.putString("user_id", userId)
    arguments.putBoolean("from_circle", false)
    optionsSheet.arguments = arguments
    optionsSheet.show((controller.fragment as JournalFragment).fragmentManager!!, "gratitude_options")
    optionsSheet.clickSubject.subscribe(GratitudeEventHandler(controller, 2))
  }

  private fun onOptionSelected(option: GratitudeOption?) {
    when (option) {
      GratitudeOption.DETAILS -> {
        controller.shareGratitude()
      }

      GratitudeOption.EDIT -> {
        val editAction = HomeToEditGratitudeDirections(Gson().toJson(controller.selectedGratitude))
        (findHomeParent() as HomeFragment).navigateWithDirections(editAction)
      }

      GratitudeOption.DELETE -> {
        Logger.log("selectedGratitude: %s", Gson().toJson(controller.selectedGratitude))
        // The delete call runs off the main thread, and its result is not read, since the code-3
        // handler only uses the recorded position.
        Single.fromCallable {
          controller.gratitudeRepository.deleteGratitude(controller.selectedGratitude)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(GratitudeEventHandler(controller, 3))
      }
      GratitudeOption.SHARE -> {
        val editAction = HomeToShareContentDirections(null, Gson().toJson(controller.selectedGratitude))
        (findHomeParent() as HomeFragment).navigateWithDirections(editAction)
      }
      // A null option throws instead of being ignored.
      null -> throw NoWhenBranchMatchedException()
    }
  }

  private fun onGratitudeDeleted() {
    // The same index is removed from the presenter's list and from the adapter's items, so both
    // must hold the gratitudes in the same order.
    controller.loadedGratitudes.removeAt(controller.pageIndex)
    controller.adapter.items.removeAt(controller.pageIndex)
    controller.adapter.notifyItemRemoved(controller.pageIndex)

    if (controller.loadedGratitudes.isEmpty()) {
      controller.showEmptyState()
    }
  }

  private fun findHomeParent(): Fragment? {
    var parent = (controller.fragment as JournalFragment).parentFragment
    // Climbs the parent chain until it reaches a HomeFragment or null; a null parent ends the loop
    // and is returned.
    while (parent !is HomeFragment?) {
      parent = parent!!.parentFragment
    }
    return parent
  }

}
