/*
 * Holds the share screen's background color: changeBackgroundColor stores the ColorOption's value
 * in an observable field and also paints the mood selector with it directly.
 */
package app.gratitude.presenters

import androidx.databinding.ObservableField
import app.base.BaseActivity
import app.binding.FragmentShareContentBinding
import app.gratitude.loaders.FragmentBase
import com.daltania.gratitudeplus.fragments.gratitude.ShareContentFragment
import timber.log.Timber

class ShareContentPresenter(activity: BaseActivity,
                            fragment: ShareContentFragment) : FragmentBase(activity, fragment) {

    /**
     * Empty until changeBackgroundColor is first called.
     */
    val backgroundColor = ObservableField<Int>()

    fun changeBackgroundColor(color: ColorOption) {
        Timber.d("Changing background color")
        val colorResource = color.colorValue()
        backgroundColor.set(colorResource)
        (binding as FragmentShareContentBinding).moodSelector.setBackgroundColor(colorResource)
    }
}
