/*
 * Builds the home screen's dependencies by hand, obtains its presenter and wires the screen's UI
 * to that presenter. createFragmentComponent fills a HomeComponent, and onPreInflate reads that
 * component's presenterProvider to get the presenter, then gives it the user session.
 * onStateRestored turns refresh off and sends debounced clicks on two buttons to the presenter. It
 * also runs a database query whose mapped result reaches the presenter on the main thread.
 * onResume turns refresh back on for two sections, and onViewCreated binds the layout and observes
 * an activity-scoped view model.
 */
package com.daltania.gratitudeplus.fragments

import app.gratitude.loaders.HomeController
import app.gratitude.loaders.HomeViewModel
import app.gratitude.loaders.HomeActionHandler
import app.gratitude.loaders.CallbackAdapter
import app.gratitude.loaders.QueryCallable
import app.gratitude.loaders.ResultMapper

import android.os.Bundle
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.fragments.circle.CircleFragment

import app.base.BaseFragment

import components.AppComponentProvider
import components.FragmentComponent
import components.HomeComponent

import java.util.concurrent.TimeUnit

import observers.SuccessObserver

import factories.FragmentFactory

import io.reactivex.rxjava3.core.Single

import rx.android.schedulers.AndroidSchedulers

import app.binding.FragmentHomeBinding

import app.storage.AppDatabaseProvider
import app.fragment.ProviderModule
import modules.PresenterProvider
import scoping.ScopedProvider
import checks.NullChecks
import app.ui.handlers.ActionDispatcher
import app.ui.handlers.FunctionObserver
import com.jakewharton.rxbinding.view.RxView
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as Rx3AndroidSchedulers
import logging.Logger

class HomeFragment : BaseFragment<HomeComponent, FragmentHomeBinding>() {

    lateinit var presenter: HomeController

    lateinit var homeViewModel: HomeViewModel

    @JvmField
    val liveData = MutableLiveData<Any>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun createFragmentComponent(): FragmentComponent {
        val app = appComponent
        val providerModule = ProviderModule(this)
        val component = HomeComponent()
        component.appComponent = app
        component.providerModule = providerModule
        val module = AppComponentProvider(app, 3)
        component.presenterProvider = ScopedProvider.wrap(PresenterProvider(providerModule, module, 0))
        ScopedProvider.wrap(FragmentFactory(providerModule, 9))
        return component
    }

    /**
     * Expects fragmentComponent to carry the providerModule and presenterProvider set in
     * createFragmentComponent. presenter is lateinit, so any read of it before this method assigns
     * it throws UninitializedPropertyAccessException.
     */
    override fun onPreInflate() {
        val component = fragmentComponent
        NullChecks.checkNotNull(component.appComponent.application(), "Cannot return null from a non-@Nullable component method")
        component.providerModule.provideFragment()
        presenter = component.presenterProvider.get()
        val injectingComponent = fragmentComponent
        presenter.userSession = injectingComponent.appComponent.userSession()
    }

    override fun onStateRestored() {
        val homePresenter = presenter
        homePresenter.setRefreshEnabled(false)

        // rx bindings
        val unit = TimeUnit.MILLISECONDS
        // debounce passes a click on only after 200 ms with no further click, so a burst of taps
        // yields one event, the last. debounce emits on a background scheduler, so observeOn
        // brings the handler back to the main thread.
        RxView.clicks((homePresenter.binding as FragmentHomeBinding).fab)
                .debounce(200L, unit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallbackAdapter(23, HomeActionHandler(homePresenter, 0)))
        RxView.clicks((homePresenter.binding as FragmentHomeBinding).emptyState.addButton)
                .debounce(200L, unit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallbackAdapter(24, HomeActionHandler(homePresenter, 1)))

        val context = homePresenter.view.getContext()
        val database = AppDatabaseProvider.getDatabase(context)
        // fromCallable delays the query until subscription. The first subscribeOn(io) runs it on
        // an I/O thread, and the observeOn(main) that follows makes the flatMap mapper run on the
        // main thread.
        val querySingle = Single.fromCallable(QueryCallable(database, 1))
        val io = Schedulers.io()
        val countSingle = querySingle.subscribeOn(io).observeOn(Rx3AndroidSchedulers.mainThread())
        val resultSingle = countSingle.flatMap(CallbackAdapter(1, ResultMapper(0)))
                .subscribeOn(io)
                .observeOn(Rx3AndroidSchedulers.mainThread())
        resultSingle.subscribe(SuccessObserver(CallbackAdapter(25, HomeActionHandler(homePresenter, 2))))
    }

    override fun onResume() {
        super.onResume()

        val homePresenter = presenter
        // Only ordinals 1 and 2 turn refresh back on; any other section keeps refresh off, as
        // onStateRestored left it. Ordinal 2 also turns refresh on in the primary child fragment's
        // own presenter, but only when that child is a CircleFragment.
        when (homePresenter.currentSection.ordinal) {
            1 -> homePresenter.setRefreshEnabled(true)
            2 -> {
                homePresenter.setRefreshEnabled(true)
                val fragment = homePresenter.findPrimaryFragment()
                if (fragment != null && fragment is CircleFragment) {
                    fragment.presenter.setRefreshEnabled(true)
                }
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val homeBinding = FragmentHomeBinding.bind(view)
        attachBinding(homeBinding)
        homeBinding.setPresenter(presenter)
        super.onViewCreated(view, bundle)

        val activity = requireActivity()
        // A ViewModelProvider scoped to the activity returns the same HomeViewModel to every
        // fragment in that activity.
        homeViewModel = ViewModelProvider(activity).get(HomeViewModel::class.java)

        // Logs which kind of child currently sits in home_container; if there is no child, both
        // checks log false.
        val fragment = childFragmentManager.findFragmentById(R.id.home_container)
        Logger.log("a is community: " + (fragment is CommunityFragment))
        Logger.log("a is NavHostFragment: " + (fragment is NavHostFragment))

        // Because the observer is bound to viewLifecycleOwner, delivery stops when this fragment's
        // view is destroyed.
        homeViewModel.liveData.observe(viewLifecycleOwner, FunctionObserver(4, ActionDispatcher(this, 22)))
    }
}
