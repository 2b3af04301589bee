/*
 * Sets up the main tabbed screen. createFragmentComponent builds a MainComponent, onPreInflate
 * takes the presenter from it, and onStateRestored puts a pager and tab strip on the bound layout.
 * onViewCreated binds that layout and registers a back-press handler that lives as long as the
 * fragment's view.
 */
package com.daltania.gratitudeplus.fragments

import app.gratitude.loaders.MainPresenter
import presenters.PageChangeListener

import app.adapters.MainTabsAdapter

import android.os.Bundle
import android.view.View

import com.daltania.gratitudeplus.R

import app.base.BaseFragment

import components.AppComponentProvider
import components.FragmentComponent
import components.MainComponent

import factories.FragmentFactory

import app.binding.FragmentMainBinding

import app.fragment.ProviderModule
import modules.PresenterProvider
import scoping.ScopedProvider
import checks.NullChecks
import app.ui.handlers.BackPressHandler

class MainFragment : BaseFragment<MainComponent, FragmentMainBinding>() {

    lateinit var presenter: MainPresenter

    override fun getLayoutId(): Int {
        return R.layout.fragment_main
    }

    override fun createFragmentComponent(): FragmentComponent {
        val app = appComponent
        val providerModule = ProviderModule(this)
        val component = MainComponent()
        component.appComponent = app
        component.providerModule = providerModule
        val module = AppComponentProvider(app, 7)
        component.presenterProvider = ScopedProvider.wrap(PresenterProvider(providerModule, module, 4))
        ScopedProvider.wrap(FragmentFactory(providerModule, 13))
        return component
    }

    override fun onPreInflate() {
        val component = fragmentComponent
        NullChecks.checkNotNull(component.appComponent.application(), "Cannot return null from a non-@Nullable component method")
        component.providerModule.provideFragment()
        presenter = component.presenterProvider.get()
        fragmentComponent
        presenter
    }

    /**
     * The adapter gets this fragment's childFragmentManager, so its pages are child fragments of
     * this screen. The cast throws if the presenter's view is not a MainFragment.
     */
    override fun onStateRestored() {
        val mainPresenter = presenter
        val childFragmentManager = (mainPresenter.view as MainFragment).childFragmentManager
        val adapter = MainTabsAdapter(childFragmentManager, 1)
        val mainBinding = mainPresenter.binding
        val pager = mainBinding.pager
        pager.adapter = adapter
        // Keeps one page on each side of the current page alive, instead of rebuilding it on every
        // swipe.
        pager.offscreenPageLimit = 1
        val tabs = mainBinding.tabs
        tabs.setIndicatorHeight(0)
        // setViewPager links the tabs to the pager after the adapter is set, so the tab strip can
        // build its tabs from that adapter.
        tabs.setViewPager(pager)
        pager.addOnPageChangeListener(PageChangeListener(adapter))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        attachBinding(FragmentMainBinding.bind(view))
        super.onViewCreated(view, bundle)
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed. If the
        // fragment has no activity, no handler is registered.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, BackPressHandler(this, 5))
    }
}
