/*
 * Callback for the reminder-skip flow of the fourth getting-started page, chosen by step. Step 0
 * shows a confirm dialog and subscribes a step-1 instance to its answer. Any other step treats the
 * answer as a Boolean and moves the pager to page five only on true.
 */
package app.gratitude.loaders

import com.daltania.gratitudeplus.R

class GettingStartedAction(val fragment: GettingStartedPageFourFragment, val step: Int) : (Any?) -> Unit {
    /**
     * In any step other than 0, p1 must be a Boolean; null or another type makes the cast throw.
     */
    override fun invoke(p1: Any?) {
        when (step) {
            0 -> {
                fragment.dialogUtils.showCommonDialog(fragment.getString(R.string.gettingStarted_skipReminder_title_text),
                    fragment.getString(R.string.gettingStarted_skipReminder_msg_text),
                    fragment.getString(R.string.gettingStarted_skipReminder_noButton_text),
                    fragment.getString(R.string.gettingStarted_skipReminder_yesButton_text)
                ).subscribe(ActionWrapper(5, GettingStartedAction(fragment, 1)))
            }
            else -> {
                // Skip to the last page only when the user confirmed
                if (p1 as Boolean) {
                    fragment.pageChangeSubject.onNext(PagerTarget.TO_FRAGMENT_FIVE)
                }
            }
        }
    }
}
