/*
 * Lets the app bar react to every nested scroll its CoordinatorLayout reports, while touch
 * handling stays with the stock AppBarLayout behavior.
 */
package com.daltania.gratitudeplus.views.behaviors

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class CustomAppBarLayoutBehavior(context: Context, attrs: AttributeSet) : AppBarLayout.Behavior(context, attrs) {

    val nestedScrollAllowed = true

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int,
    ): Boolean {
        // nestedScrollAllowed is always true, so any axis or scroll type is accepted and the later
        // nested scroll callbacks reach this behavior.
        return nestedScrollAllowed;
    }

    override fun onTouchEvent(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        ev: MotionEvent,
    ): Boolean {
        return super.onTouchEvent(parent, child, ev)
    }
}
