/*
 * Each get defers to the module, so nothing is cached here.
 */
package factories

import app.fragment.ProviderModule
import javax.inject.Provider

/** Provides the fragment its module holds. */
class FragmentFactory(val module: ProviderModule, val kind: Int) : Provider<Any?> {
    override fun get(): Any? = module.provideFragment()
}
