/*
 * Reports each single tap up as handled, so the detector's onTouchEvent returns true for taps.
 */
package app.touch

import android.view.GestureDetector
import android.view.MotionEvent

class TapIgnoringGestureListener : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return true
    }
}
