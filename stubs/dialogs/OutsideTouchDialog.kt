// Stands in for Material's BottomSheetDialog touch-outside state, as app/auth/ClickHandler.kt kind 5
// (a library branch) reads it.
package dialogs

import android.app.Dialog
import android.content.Context

open class OutsideTouchDialog(context: Context) : Dialog(context) {
    private var cancelableFlag = true
    val cancelable: Boolean get() = cancelableFlag
    /**
     * Not updated by setCanceledOnTouchOutside, unlike BottomSheetDialog's fields.
     */
    var closesOnTouchOutside = true
    var closesOnTouchOutsideSet = false

    override fun setCancelable(flag: Boolean) {
        super.setCancelable(flag)
        cancelableFlag = flag
    }
}
