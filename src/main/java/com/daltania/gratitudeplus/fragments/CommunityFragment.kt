/*
 * Shows the community notes list inside an enclosing HomeFragment. createFragmentComponent builds
 * the component that onPreInflate reads back to get the presenter and user session. onViewCreated
 * binds that presenter as the view model, so onPreInflate must already have run. onStateRestored
 * sets up the list, starts a query on the IO scheduler, borrows HomeFragment's swipe-refresh
 * layout and schedules a delayed presenter task. onPause marks the presenter detached and removes
 * its global layout listener.
 */
package com.daltania.gratitudeplus.fragments

import app.dispatch.Dispatcher
import app.auth.StringUtils
import app.gratitude.loaders.CommunityNotePresenter
import app.gratitude.loaders.PresenterRunnable
import app.gratitude.loaders.QueryCallable
import app.gratitude.loaders.RefreshListener
import io.reactivex.rxjava3.schedulers.Schedulers
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.ui.handlers.BackPressHandler
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.app.MainActivity
import components.CommunityComponent
import components.AppComponentProvider
import components.FragmentComponent
import io.reactivex.rxjava3.internal.functions.Functions
import factories.FragmentFactory
import app.fragment.ProviderModule
import observers.EmptyCompleteCallback
import scoping.ScopedProvider
import io.reactivex.rxjava3.core.Single
import logging.Logger
import app.binding.FragmentCommunityBinding
import app.binding.FragmentHomeBinding

class CommunityFragment : BaseFragment<CommunityComponent, FragmentCommunityBinding>() {

    private lateinit var presenter: CommunityNotePresenter

    /**
     * Reset to false in onStateRestored and onStop; nothing in this class sets it to true.
     */
    var isVisibleToUser = false

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_community

    override fun readArguments(arguments: Bundle) {
        arguments.getBoolean(inflatedStateKey)
    }

    /**
     * The returned component holds the app component, this fragment's ProviderModule and the
     * scoped presenter provider that onPreInflate reads.
     */
    override fun createFragmentComponent(): FragmentComponent {
        val appComponent = component
        val fragmentModule = ProviderModule(this)
        val communityComponent = CommunityComponent()
        communityComponent.appComponent = appComponent
        communityComponent.fragmentModule = fragmentModule
        val appComponentProvider = AppComponentProvider(appComponent, 0)
        communityComponent.presenterProvider = ScopedProvider.wrap(Dispatcher(fragmentModule, appComponentProvider, 27, false))
        ScopedProvider.wrap(FragmentFactory(fragmentModule, 6))
        return communityComponent
    }

    override fun onPreInflate() {
        // Resolve the presenter and hand it its dependencies
        val component = fragmentComponent as CommunityComponent
        StringUtils.checkNotNull(component.appComponent.requiredDependency(), "Cannot return null from a non-@Nullable component method")
        component.fragmentModule.provideFragment()
        // The cast throws if the provider yields anything other than a CommunityNotePresenter.
        presenter = component.presenterProvider.get() as CommunityNotePresenter
        component.appComponent.userSession()
        val injectedComponent = fragmentComponent as CommunityComponent
        // The presenter gets its user session only here, so it has no session until onPreInflate
        // runs.
        presenter.userSession = injectedComponent.appComponent.userSession()
    }

    override fun onStateRestored() {
        Logger.log("MainActivity.i: " + MainActivity.sessionStarted)
        // Only the first restore in the process flips the shared flag; later restores log true and
        // leave it unchanged.
        if (!MainActivity.sessionStarted) {
            MainActivity.sessionStarted = true
        }
        presenter.detached = false
        presenter.layoutManager = LinearLayoutManager(presenter.view.context)
        // The query runs on the IO scheduler, off the main thread, and its result goes to an
        // EmptyCompleteCallback.
        Single.fromCallable(QueryCallable(presenter, 0))
                .subscribeOn(Schedulers.io())
                .subscribe(EmptyCompleteCallback(Functions.EMPTY_ACTION))

        // The presenter's view is expected to be this fragment; any other view type makes the cast
        // throw.
        val communityFragment = presenter.view as CommunityFragment
        communityFragment.isVisibleToUser = false
        var fragment: Fragment? = communityFragment.parentFragment
        // Walks up the parent chain until it finds a HomeFragment. If there is none, fragment ends
        // as null and the cast below throws, so this fragment must be nested under a HomeFragment.
        while (fragment != null && fragment !is HomeFragment) {
            fragment = fragment.parentFragment
        }
        val homeFragment = fragment as HomeFragment
        val homeFragmentBinding = homeFragment.presenter.binding as FragmentHomeBinding
        val layout = homeFragmentBinding.swipeRefreshLayout
        // The pull-to-refresh control belongs to HomeFragment's layout. Setting the listener here
        // replaces any listener set earlier, so refreshes reach this presenter.
        layout.setOnRefreshListener(RefreshListener(presenter))
        layout.setColorSchemeResources(R.color.colorPrimary)
        presenter.swipeRefresh = layout
        val handler = Handler(Looper.getMainLooper())
        // Runs the presenter task 300 ms later on the main looper, after this method has returned.
        handler.postDelayed(PresenterRunnable(presenter, 1), 300)
    }

    override fun onPause() {
        super.onPause()
        Logger.log("onPause")
        Logger.log("Is initialized: " + presenter.isGlobalLayoutListenerInitialized)
        presenter.detached = true
        // The listener is removed only when the presenter reports it initialized. The observer is
        // looked up through the activity window's decor root view.
        if (presenter.isGlobalLayoutListenerInitialized) {
            val viewTreeObserver = (presenter.view as CommunityFragment).baseActivity.window.decorView.rootView
                .viewTreeObserver
            viewTreeObserver.removeOnGlobalLayoutListener(presenter.globalLayoutListener)
        }
    }

    override fun onStop() {
        super.onStop()
        Logger.log("onStop")
        isVisibleToUser = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // presenter is lateinit, so it must have been set in onPreInflate before the view was
        // created.
        val binding = FragmentCommunityBinding.bind(view)
        binding.journalsViewModel = presenter
        viewDataBinding = binding
        super.onViewCreated(view, savedInstanceState)
        // The back callback is tied to viewLifecycleOwner, so the dispatcher drops it when this
        // fragment's view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressHandler(this, 3))
    }

    companion object {
        /**
         * Evaluates to "CommunityFragment.DID_INFLATE".
         */
        private val inflatedStateKey = "${CommunityFragment::class.java.simpleName}.DID_INFLATE"
    }
}
