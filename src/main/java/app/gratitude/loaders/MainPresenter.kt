/*
 * Ties MainFragment to its activity and its typed binding.
 */
package app.gratitude.loaders

import app.base.BaseActivity
import app.binding.FragmentMainBinding
import com.daltania.gratitudeplus.fragments.MainFragment

/** The pager shell's presenter: its view and its binding, typed for MainFragment. */
class MainPresenter(val activity: BaseActivity, val view: MainFragment) {
    /**
     * Read through the view on every access, so it always returns the binding MainFragment holds
     * at that moment.
     */
    val binding: FragmentMainBinding get() = view.viewDataBinding
}
