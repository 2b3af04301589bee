/*
 * Carries the Gratitude the details screen shows, alongside what FragmentBase provides.
 */
package app.gratitude.presenters

import app.base.BaseActivity
import app.gratitude.loaders.FragmentBase
import com.daltania.gratitudeplus.fragments.gratitude.GratitudeDetailsFragment
import com.daltania.gratitudeplus.models.Gratitude

/** Presenter of the gratitude details screen: the gratitude shown. */
class GratitudeDetailsPresenter(activity: BaseActivity, fragment: GratitudeDetailsFragment) : FragmentBase(activity, fragment) {
    /**
     * lateinit: reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var gratitude: Gratitude

}
