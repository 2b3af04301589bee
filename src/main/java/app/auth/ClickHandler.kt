/*
 * Turns a view click into one of several actions, chosen by the integer kind fixed at construction
 * and applied to a target whose type must match that kind. The actions include dismissing or
 * cancelling a dialog, pushing a null event to a subscriber, running a bottom menu item, clearing
 * text, opening a dropdown, toggling password visibility and navigating up from a fragment. The
 * target is lateinit, so it must be assigned, directly or through the two-argument constructor,
 * before the first click. A target of the wrong type for its kind fails with a ClassCastException
 * when clicked.
 */
package app.auth

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.fragment.app.Fragment
import app.gratitude.loaders.PromptsViewModel
import app.gratitude.loaders.ReminderSettingsPresenter
import app.notes.NotesPresenter
import app.ui.navigateUp2
import bottommenu.BottomMenuView
import com.google.android.material.datepicker.p_2
import com.google.android.material.datepicker.q_2
import dialogs.OutsideTouchDialog
import endicons.ClearTextHandler
import endicons.DropdownHandler
import endicons.EndIconHandler
import endicons.PasswordToggleHandler
import fbutil.Cancelable
import navmenu.MenuItemView
import navmenu.MenuView
import popups.DialogHolder
import rx.Subscriber

/**
 * kind selects the branch in onClick: 0 through 12 each have their own case, and every other
 * value, negative ones included, falls to the Cancelable case.
 */
class ClickHandler<T : Any>(val kind: Int) : View.OnClickListener {

    /**
     * Read on every click; accessing it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var target: T

    constructor(target: T, kind: Int) : this(kind) {
        this.target = target
    }

    override fun onClick(view: View?) {

        when (kind) {
            0 -> {
                var permit = target as ClickTarget
                permit.handleClick()
            }
            1 -> {
                var targetItem = target as DialogHolder
                var dialog = targetItem.dialog
                dialog.dismiss()
            }
            2 -> {
                val subscriber = target as Subscriber<Any?>
                // The subscriber is only signalled while it is still subscribed, so clicks after
                // unsubscribing are dropped; the emitted value is always null.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(null)
                }
            }
            3 -> {
                val targetItem = target as p_2<*>
                // switch between the two selector modes
                if (targetItem.g == 2) {
                    targetItem.c(1)
                } else if (targetItem.g == 1) {
                    targetItem.c(2)
                }
            }
            4 -> {
                val targetItem = target as q_2<*>
                val focusChangingButton = targetItem.o
                throw NullPointerException()
            }
            5 -> {
                val targetItem = target as OutsideTouchDialog
                // Nothing happens unless the dialog is cancelable and currently showing.
                if (targetItem.cancelable && targetItem!!.isShowing()) {
                    // The theme attribute windowCloseOnTouchOutside is read once per dialog,
                    // defaulting to true when the theme doesn't set it, and cached with the flag
                    // that marks it as read; the styled attributes are recycled right after.
                    if (!targetItem.closesOnTouchOutsideSet) {
                        val a = targetItem.context
                                .obtainStyledAttributes(intArrayOf(android.R.attr.windowCloseOnTouchOutside))
                        targetItem.closesOnTouchOutside = a.getBoolean(0, true)
                        a.recycle()
                        targetItem.closesOnTouchOutsideSet = true
                    }
                    if (targetItem.closesOnTouchOutside) {
                        targetItem.cancel()
                    }
                }
            }
            6 -> {
                val targetItem: MenuView = target as BottomMenuView
                val item = (view as MenuItemView).itemData
                // performItemAction receives the menu presenter and flags 0, and the item is
                // marked checked here only when that call reports it was not handled. The clicked
                // view must be a MenuItemView.
                if (!targetItem.menu.performItemAction(item, targetItem.presenter, 0)) {
                    item.setChecked(true)
                }
            }
            7 -> {
                val targetItem: EndIconHandler = target as ClearTextHandler
                // getEditText must return non-null here or the !! throws; after clearing, the end
                // icon state is refreshed so it matches the now empty field.
                val text = targetItem.textInputLayout.getEditText()!!.getText()
                if (text != null) {
                    text.clear()
                }

                targetItem.textInputLayout.refreshIconState(targetItem.textInputLayout.endIconView, targetItem.textInputLayout.endIconTintList)
            }
            8 -> {
                val targetItem = target as DropdownHandler
                // The edit text is passed as a nullable AutoCompleteTextView, so a layout without
                // an edit text passes null, while an edit text of another type fails the cast.
                DropdownHandler.toggleDropdown(targetItem, targetItem.textInputLayout.getEditText() as AutoCompleteTextView?)
            }
            9 -> {
                val targetItem = target as PasswordToggleHandler

                val editText = targetItem.textInputLayout.getEditText()
                if (editText != null) {
                    // We save the selection so the cursor position doesn't change when toggling the display
                    val selection = editText.selectionEnd
                    // The transformation is flipped: a hidden password gets no transformation and
                    // a visible one gets the password mask. Changing transformationMethod can move
                    // the cursor, which is why the selection is restored below.
                    if (PasswordToggleHandler.isPasswordHidden(targetItem)) {
                        editText.transformationMethod = null
                    } else {
                        editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }

                    // selectionEnd is -1 when the field has no selection, and that value is not
                    // restored.
                    if (selection >= 0) {
                        editText.setSelection(selection)
                    }

                    targetItem.textInputLayout.refreshIconState(targetItem.textInputLayout.endIconView, targetItem.textInputLayout.endIconTintList)
                }
            }
            // Kinds 10, 11 and 12 do the same thing on three presenter types: the presenter's
            // fragment is cast to Fragment and navigated up.
            10 -> {
                val targetItem = target as ReminderSettingsPresenter
                (targetItem.fragment as Fragment).navigateUp2()
            }
            11 -> {
                val targetItem = target as NotesPresenter
                (targetItem.fragment as Fragment).navigateUp2()
            }
            12 -> {
                val targetItem = target as PromptsViewModel
                (targetItem.fragment as Fragment).navigateUp2()
            }
            else -> {
                // Any kind not matched above ends here, so the target must be a Cancelable.
                val targetItem = target as Cancelable
                targetItem.cancel()
            }

        }
    }

}
