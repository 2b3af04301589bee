/*
 * Click action for the third getting-started page. Each instance is bound to one index when it is
 * built. When invoked, it either emits a move to page four on the fragment's pageChangeSubject or
 * selects one option text. The Void? argument is ignored, so the action fits a click stream that
 * carries no value.
 */
package app.gratitude.loaders

class PageThreeClickHandler(private val fragment: GettingStartedPageThreeFragment, private val index: Int) : (Void?) -> Unit {
    // index picks the action: move to the next page, or highlight one of the six options
    override fun invoke(p1: Void?) {
        // Indices 0 and 4 both move to page four. The else branch catches 7, which the fragment
        // passes for tv2.
        when (index) {
            0 -> fragment.pageChangeSubject.onNext(PagerTarget.TO_FRAGMENT_FOUR)
            // Indices do not follow the tv numbering: 1 selects tv3, 5 selects tv1, and 6 selects
            // tv6.
            1 -> fragment.selectOption(fragment.tv3)
            2 -> fragment.selectOption(fragment.tv4)
            3 -> fragment.selectOption(fragment.tv5)
            4 -> fragment.pageChangeSubject.onNext(PagerTarget.TO_FRAGMENT_FOUR)
            5 -> fragment.selectOption(fragment.tv1)
            6 -> fragment.selectOption(fragment.tv6)
            else -> fragment.selectOption(fragment.tv2)
        }
    }
}
