/*
 * A bottom sheet that shows the user's circles and a public-sharing checkbox. readArguments fills
 * the sharing flag and the circle list, and onViewCreated then reads them to set up the checkbox
 * and the adapter. onStart expands the sheet to 90% of the screen height. Taps on the done text
 * are passed out through dismissSubject, so whoever shows the sheet decides when to close it.
 */
package app.sheets

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ShareCirclesAdapter
import app.base.BaseSheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.checkbox.MaterialCheckBox
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.models.Circle
import com.google.android.material.bottomsheet.BottomSheetDialog
import logging.Logger
import rx.subjects.PublishSubject

class ShareGratitudeSheet :
    BaseSheetDialog() {

    lateinit var mAdapter: ShareCirclesAdapter
    var publicSharingEnabled = false
    var circles: List<Circle>? = null
    var selectedCircles: MutableList<Circle> = mutableListOf()

    val dismissSubject = PublishSubject.create<Any>()
    val shareSubject = PublishSubject.create<Any>()


    override fun getLayoutId() = R.layout.bottom_sheet_dialog_share_gratitude

    override fun readArguments(arguments: Bundle) {
        publicSharingEnabled = arguments.getBoolean("IS_PUBLIC_SHARING_ENABLED")
        val circleList = arguments.getParcelableArrayList<Circle>("CIRCLES")
        // Stays null when the "CIRCLES" argument is missing, and then onViewCreated builds no
        // adapter at all.
        circles = if (circleList != null) circleList.toList() else null

    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog is BottomSheetDialog) {
            val bottomSheetDialog = dialog
            val bottomSheetInternal =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheetInternal)
            // The sheet is forced open to full height instead of the behavior's collapsed peek.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            val layoutParams = bottomSheetInternal.layoutParams
            // The system display height is used rather than this window's height; for example,
            // 2000 px gives a sheet 1800 px tall.
            val windowHeight = Resources.getSystem().displayMetrics.heightPixels
            layoutParams.height = (windowHeight * 0.9).toInt()
            bottomSheetInternal.layoutParams = layoutParams
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val checkBox = this.view?.findViewById<MaterialCheckBox>(androidx.appcompat.R.id.checkbox)
        // The drawable depends only on the flag read from the arguments when the view is created.
        checkBox?.setButtonDrawable(if(publicSharingEnabled) R.drawable.ic_checked_round else R.drawable.ic_unchecked_round)
        // A zero debounce lets every tap on the row flip the checkbox.
        clicksDebounced(R.id.parent_layout, 0L).subscribe {
            checkBox?.let { box ->
                box.isChecked = !box.isChecked
                // The callback is built after the flip, so it is given the box already holding its
                // new checked state.
                ActionCallback(0, this, box).invoke(null)
            }
        }
       clicksDebounced(R.id.done_text, 200L)
           .subscribe {
            dismissSubject.onNext(Any())
        }
        circles?.let { allCircles ->
                val mutableSharingList: List<Circle> =
                    allCircles.filter { circle: Circle -> circle.sharingEnabled }
                // selectedCircles keeps only the circles with sharing enabled. The adapter receives this
                // as its first argument, alongside the full list.
                selectedCircles = mutableSharingList.toMutableList()
                this.view?.let { rootView ->
                    val recyclerView = rootView.findViewById<RecyclerView>(R.id.recycler_view)
                    // mAdapter is assigned only here, so it stays uninitialized when circles is
                    // null or there is no view; reading it then throws.
                    mAdapter = ShareCirclesAdapter(selectedCircles)
                    mAdapter.circles = allCircles
                    // The count is the full list size, not the selected size; for example, 5
                    // circles with 2 sharing-enabled gives count 5 and 2 selected.
                    mAdapter.count = allCircles.size
                    mAdapter.notifyDataSetChanged()
                    recyclerView.adapter = mAdapter
                }
                // Logged only when a circle list was supplied.
                Logger.log("Fetching circles")

        }
    }

}
