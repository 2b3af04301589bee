/*
 * Runs the four-page getting-started flow in a view pager. onPreInflate resolves a
 * GettingStartedController and injects reminder utilities, preferences and dialog utilities.
 * onStateRestored builds the pages and passes the presenter's pageChangeSubject to each of them.
 * It also hands the last page those same dependencies and a context, then subscribes to the
 * subject on the main thread. Page changes go through a CallbackAdapter to an ActionCallback that
 * holds the presenter and the binding.
 */
package com.daltania.gratitudeplus.fragments

import app.dispatch.Dispatcher
import app.auth.StringUtils
import app.gratitude.loaders.CallbackAdapter
import app.gratitude.loaders.GettingStartedController
import app.gratitude.loaders.GettingStartedPageFourFragment
import app.gratitude.loaders.GettingStartedPageOneFragment
import app.gratitude.loaders.GettingStartedPageThreeFragment
import app.gratitude.loaders.GettingStartedPageTwoFragment
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.base.BaseFragment
import app.sheets.ActionCallback
import app.ui.handlers.BackPressHandler
import app.adapters.FragmentListAdapter
import com.daltania.gratitudeplus.R
import components.AppComponentProvider
import components.FragmentComponent
import components.GettingStartedComponent
import factories.FragmentFactory
import app.fragment.ProviderModule
import scoping.ScopedProvider
import rx.android.schedulers.AndroidSchedulers
import app.binding.FragmentGettingStartedBinding

class GettingStartedFragment : BaseFragment<GettingStartedComponent, FragmentGettingStartedBinding>() {

    private lateinit var presenter: GettingStartedController

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_getting_started

    override fun createFragmentComponent(): FragmentComponent {
        val appComponent = component
        val fragmentModule = ProviderModule(this)
        val startedComponent = GettingStartedComponent()
        startedComponent.appComponent = appComponent
        startedComponent.fragmentModule = fragmentModule
        val appComponentProvider = AppComponentProvider(appComponent, 2)
        startedComponent.presenterProvider = ScopedProvider.wrap(Dispatcher(fragmentModule, appComponentProvider, 29, false))
        ScopedProvider.wrap(FragmentFactory(fragmentModule, 8))
        return startedComponent
    }

    override fun onPreInflate() {
        // Resolve the presenter and hand it its dependencies
        val component = fragmentComponent as GettingStartedComponent
        StringUtils.checkNotNull(component.appComponent.requiredDependency(), "Cannot return null from a non-@Nullable component method")
        component.fragmentModule.provideFragment()
        // The cast throws if the provider yields another presenter type.
        presenter = component.presenterProvider.get() as GettingStartedController
        val injectedComponent = fragmentComponent as GettingStartedComponent
        presenter.reminderUtils = injectedComponent.appComponent.reminderUtils()
        presenter.preferences = injectedComponent.appComponent.preferences()
        val dialogUtils = injectedComponent.appComponent.dialogUtils()
        // Dialog utilities are checked for null before they are assigned, unlike the reminder
        // utilities and preferences above.
        StringUtils.checkNotNull(dialogUtils, "Cannot return null from a non-@Nullable component method")
        presenter.dialogUtils = dialogUtils
    }

    override fun onStateRestored() {
        val binding = presenter.binding as FragmentGettingStartedBinding
        // All four pages hold the same subject instance, so whatever any page pushes into it
        // reaches the one subscription below.
        val fragment1 = GettingStartedPageOneFragment().apply {
            pageChangeSubject = presenter.pageChangeSubject
        }
        val fragment2 = GettingStartedPageTwoFragment().apply {
            pageChangeSubject = presenter.pageChangeSubject
        }
        val fragment3 = GettingStartedPageThreeFragment().apply {
            pageChangeSubject = presenter.pageChangeSubject
        }
        // Only the fourth page receives reminder utilities, preferences, dialog utilities and the
        // activity's base context.
        val fragment4 = GettingStartedPageFourFragment().apply {
            pageChangeSubject = presenter.pageChangeSubject
            reminderUtils = presenter.reminderUtils
            preferences = presenter.preferences
            dialogUtils = presenter.dialogUtils
            baseContext = (presenter.view as GettingStartedFragment).baseActivity.baseContext
        }
        val fragments = arrayOf<Fragment>(fragment1, fragment2, fragment3, fragment4)
        // Pages are managed by this fragment's childFragmentManager, so their lifecycle follows
        // this fragment. The list order sets the page order.
        val adapter = FragmentListAdapter((presenter.view as GettingStartedFragment).childFragmentManager, listOf(*fragments))

        val pager = binding.pager
        // With 4 pages, a limit of 3 keeps every page alive: on page 0, pages 1 to 3 stay alive,
        // and on page 3, pages 0 to 2 do.
        pager.offscreenPageLimit = 3
        pager.adapter = adapter
        // Both subscription and delivery use the Android main thread, so the callback can touch
        // the binding's views.
        presenter.pageChangeSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe(CallbackAdapter(2, ActionCallback(4, presenter, binding)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentGettingStartedBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
        // The safe call skips registration when no activity is attached. The callback is removed
        // with this fragment's view lifecycle.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, BackPressHandler(this, 4))
    }
}
