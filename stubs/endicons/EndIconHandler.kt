// Stands in for Material's TextInputLayout end-icon delegates (clear text, dropdown, password toggle)
// and the TextInputLayout parts they touch, as app/auth/ClickHandler.kt kinds 7-9 (library branches)
// use them; only the members that code calls.
package endicons

import android.widget.AutoCompleteTextView
import android.widget.EditText

open class InputLayout {
    open fun getEditText(): EditText? = null

    var endIconView: Any? = null
    var endIconTintList: Any? = null

    /** Refreshes the end icon's drawable state against its tint. */
    fun refreshIconState(iconView: Any?, tint: Any?) {}
}

open class EndIconHandler(val textInputLayout: InputLayout)

class ClearTextHandler(textInputLayout: InputLayout) : EndIconHandler(textInputLayout)

class DropdownHandler(textInputLayout: InputLayout) : EndIconHandler(textInputLayout) {
    companion object {
        @JvmStatic
        fun toggleDropdown(handler: DropdownHandler, view: AutoCompleteTextView?) {
            if (view == null) return
            if (view.isPopupShowing) view.dismissDropDown() else view.showDropDown()
        }
    }
}

class PasswordToggleHandler(textInputLayout: InputLayout) : EndIconHandler(textInputLayout) {
    companion object {
        /**
         * True for any transformation method here, where Material checks for a
         * PasswordTransformationMethod.
         */
        @JvmStatic
        fun isPasswordHidden(handler: PasswordToggleHandler): Boolean =
            handler.textInputLayout.getEditText()?.transformationMethod != null
    }
}
