/*
 * Gives presenters shared access to their activity, their fragment and the fragment's data
 * binding, plus a short snackbar helper. Every binding accessor casts fragment to BaseFragment and
 * fetches the binding again, so it throws ClassCastException for any other kind of host.
 */
package app.gratitude.loaders

import androidx.annotation.StringRes
import androidx.databinding.BaseObservable
import androidx.databinding.ViewDataBinding
import app.base.BaseActivity
import app.base.BaseFragment
import app.navigation.FragmentHost
import com.google.android.material.snackbar.Snackbar

abstract class FragmentBase(val activity: BaseActivity, val fragment: FragmentHost) :
    BaseObservable() {

    fun getStringResource(id: Int): String = activity.resources.getString(id)

    fun getBinding(): ViewDataBinding = (fragment as BaseFragment<*, *>).getViewDataBinding()

    val binding: ViewDataBinding
        /**
         * The JVM name keeps this property's getter from clashing with the getBinding function.
         */
        @JvmName("bindingValue") get() = getBinding()

    val view: FragmentHost get() = fragment

    val mFragment: FragmentHost get() = fragment

    fun showSnackbar(@StringRes resid: Int) {
        val root = getBinding().root

        Snackbar.make(root, root.resources.getText(resid), Snackbar.LENGTH_SHORT).show()
    }

    fun binding(): ViewDataBinding = getBinding()

    val host: FragmentHost get() = fragment

    val mBinding: ViewDataBinding get() = getBinding()
}
