/*
 * Function object whose id picks one step of the create screen's sharing flow. Step 0 takes the
 * loaded circles, step 1 opens the share sheet, step 2 applies the sheet's result, step 3
 * schedules navigation home, and any other id re-arms click observation. The steps form a chain:
 * step 0 starts observeSharingClicks, whose clicks return here as step 1, and step 1 routes the
 * sheet's share events back as step 2.
 */
package app.gratitude.presenters

import affirmations.CallbackAdapter
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.gratitude.loaders.QueryCallable
import app.gratitude.loaders.ResultCallback
import app.gratitude.loaders.ResultHandler
import app.sheets.ShareGratitudeSheet
import app.ui.handlers.ActionDispatcher
import com.daltania.gratitudeplus.fragments.gratitude.CreateGratitudeFragment
import com.daltania.gratitudeplus.models.Circle
import timber.log.Timber
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import observers.SuccessObserver

class GratitudeCallback(
    private val presenter: CreateGratitudePresenter,
    private val id: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (id) {
            0 -> {
                val list1 = value as List<Circle>?
                presenter.allCircles = list1
                // The starting selection is the circles with sharing already enabled; a null list
                // gives no selection.
                presenter.selectedCircles = list1?.filter({ it.sharingEnabled }) ?: emptyList()

                presenter.updateSharingLabel()

                presenter.observeSharingClicks()

            }
            1 -> {
                val root: View = presenter.activity!!.findViewById<View>(android.R.id.content)
                (presenter.activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(root.windowToken, 0)
                // A copy is made because putParcelableArrayList takes an ArrayList.
                val aList = ArrayList(presenter.allCircles ?: emptyList())
                val sharingEnabled = presenter.publicSharing
                //show sharing dialog
                val sheet = ShareGratitudeSheet()
                val args = Bundle()
                Timber.d("getInstance size: ${aList.size}")
                args.putBoolean("IS_PUBLIC_SHARING_ENABLED", sharingEnabled)
                args.putParcelableArrayList("CIRCLES", aList)
                sheet.arguments = args
                Timber.d("aList size: ${aList.size}")
                (presenter.fragment as CreateGratitudeFragment).fragmentManager?.let {
                    sheet.show(it, "gratitude_sharing_options")
                }
                sheet.shareSubject.subscribe(CallbackAdapter(29, GratitudeCallback(presenter, 2)))
                sheet.dismissSubject.subscribe { ActionDispatcher(sheet, 1).invoke(it) }

            }
            2 -> {
                // The Triple holds, in order: the selected circles, the public flag, and whether
                // the sharing settings changed.
                val result = value as Triple<List<Circle>, Boolean, Boolean>
                presenter.selectedCircles = result.first
                Timber.d("Setting the selected circles: ${presenter.selectedCircles.size}")
                presenter.publicSharing = result.second
                presenter.sharingChanged = result.third
                presenter.updateSharingLabel()
                // Only a change is persisted: the public flag goes into preferences, each selected
                // circle is marked as sharing, and then QueryCallable 4 runs on the io scheduler
                // with its result delivered on the main thread.
                if (presenter.sharingChanged) {
                    presenter.preferences.putFlag("IS_GRATITUDE_PUBLIC", presenter.publicSharing)
                    for (stringListCircle in presenter.selectedCircles) {
                        stringListCircle.sharingEnabled = true
                    }
                    Single.fromCallable(QueryCallable(presenter, 4))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(SuccessObserver(ResultHandler(2, ResultCallback(10))))
                }


            }
            3 -> {
                // Runs navigateHome 20 ms later on the main thread, through DelayedAction id 0.
                Handler(Looper.getMainLooper()).postDelayed(DelayedAction(presenter, 0), 20L)
            }
            else -> {
                presenter.observeSharingClicks()
            }
        }
    }
}
