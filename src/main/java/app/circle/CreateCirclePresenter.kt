/*
 * Backs the create-circle screen with an isPublic flag and four fixed circle kinds (partner,
 * family, friends, other) built from string resources while the presenter is constructed.
 * CircleOptionHandler reads isPublic and an option's name when navigating on. The options adapter
 * is created in init with no arguments.
 */
package app.circle

import app.adapters.CircleOption
import app.adapters.CircleOptionsAdapter
import app.base.BaseActivity
import app.gratitude.loaders.FragmentBase
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.fragments.circle.CreateCircleFragment

class CreateCirclePresenter(activity: BaseActivity, fragment: CreateCircleFragment) : FragmentBase(activity, fragment) {
    @JvmField
    var isPublic = false
    val optionItems: List<CircleOption> =
        listOf(
            CircleOption(
                getStringResource(
                    R.string.circle_option_partner
                )
            ),
            CircleOption(getStringResource(R.string.circle_option_family)),
            CircleOption(
                getStringResource(
                    R.string.circle_option_friends
                )
            ),
            CircleOption(getStringResource(R.string.circle_option_other))
        )

    @JvmField
    val optionsAdapter: CircleOptionsAdapter

    init {
        optionsAdapter = CircleOptionsAdapter()
    }
}
