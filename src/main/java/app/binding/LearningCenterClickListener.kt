/*
 * Opens one of four learning-center web pages from the fragment, picking the page by the action id
 * fixed at construction. The fragment must be set before any click arrives. Each branch reads a
 * title and a URL from string resources and passes both to the fragment's openWebPage.
 */
package app.binding

import android.view.View
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.fragments.profile.LearningCenterFragment

class LearningCenterClickListener(
    val actionId: Int
) : View.OnClickListener {
    
    /**
     * Being lateinit, a click before this is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var fragment: LearningCenterFragment
    
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                fragment.openWebPage(
                    fragment.getString(R.string.learningCenter_affirmations_text),
                    fragment.getString(R.string.learningCenter_affirmations_url)
                )
            }

            1 -> {
                fragment.openWebPage(
                    fragment.getString(R.string.learningCenter_howToUse_text),
                    fragment.getString(R.string.learningCenter_howToUse_url)
                )
            }

            2 -> {
                fragment.openWebPage(
                    fragment.getString(R.string.learningCenter_benefitsOfGratitude_text),
                    fragment.getString(R.string.learningCenter_benefitsOfGratitude_url)
                )
            }

            else -> {
                // Every id other than 0, 1 and 2 lands here, so 3 or -1 both open the circles
                // page.
                fragment.openWebPage(
                    fragment.getString(R.string.learningCenter_circles_text),
                    fragment.getString(R.string.learningCenter_circles_url)
                )
            }
        }
    }
}
