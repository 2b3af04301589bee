/*
 * Sends the third-page target whenever a continue or skip tap arrives.
 */
package app.gratitude.loaders

class PageActionHandler(
  private val fragment: GettingStartedPageTwoFragment
) : (Void?) -> Unit {

  override fun invoke(clicked: Void?) {
    fragment.pageChangeSubject.onNext(PagerTarget.TO_FRAGMENT_THREE)
  }
}
