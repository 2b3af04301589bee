/*
 * Shows a circle's invite code and sends taps on two views to the screen's presenter.
 * createFragmentComponent builds a component that holds the app component, a module wrapping this
 * fragment and a presenter provider; onPreInflate then takes the presenter from it. readArguments
 * turns the arguments into a from-home flag and a Circle. onStateRestored hooks the taps, copies
 * the flag and circle into the presenter and fills the code text. That last step needs circle set
 * by readArguments and the binding attached in onViewCreated, since it reaches the views through
 * presenter.binding().
 */
package com.daltania.gratitudeplus.fragments.circle

import android.os.Bundle
import android.view.View
import app.base.BaseFragment
import app.binding.FragmentShareCircleInvitationBinding
import app.circle.ShareInvitationHandler
import affirmations.CallbackAdapter
import circlecomponents.ShareCircleInvitationComponent
import circlepresenters.ShareCirclePresenter
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.models.Circle
import components.AppComponentProvider
import components.FragmentComponent
import app.fragment.ProviderModule
import fragmentdi.PresenterProvider
import com.google.gson.Gson
import factories.FragmentFactory
import scoping.ScopedProvider
import rx.android.schedulers.AndroidSchedulers
import com.jakewharton.rxbinding.view.RxView
import checks.NullChecks
import java.util.concurrent.TimeUnit

/**
 * Screen that shows a circle's invite code. A tap on the share layout (share) or on the toolbar's
 * action (continue) reaches the presenter only after taps have paused for 200 ms.
 */
class ShareCircleInvitationFragment : BaseFragment<ShareCircleInvitationComponent, FragmentShareCircleInvitationBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_share_circle_invitation

    /**
     * Builds a new component on each call. The presenter provider is built from the same module
     * and app provider and wrapped with ScopedProvider before it is stored on the component.
     * onPreInflate reads it back from there.
     */
    override fun createFragmentComponent(): FragmentComponent {
        val appComponent = getAppComponent()
        val fragmentModule = ProviderModule(this)
        val component = ShareCircleInvitationComponent()
        component.appComponent = appComponent
        component.fragmentModule = fragmentModule
        val appProvider = AppComponentProvider(appComponent, 19)
        component.presenterProvider = ScopedProvider.wrap(PresenterProvider(fragmentModule, appProvider, 17))
        ScopedProvider.wrap(FragmentFactory(fragmentModule, 26))
        return component
    }

    /**
     * Set in onPreInflate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: ShareCirclePresenter

    /**
     * Bundle.getBoolean returns false for an absent key, so a missing "from_circle_home" argument
     * leaves this false.
     */
    var fromCircleHome: Boolean = false
    /**
     * Parsed from JSON in readArguments. It must be set before onStateRestored reads it.
     */
    lateinit var circle: Circle

    override fun onPreInflate() {
        val component = getFragmentComponent() as ShareCircleInvitationComponent
        NullChecks.checkNotNull(component.appComponent.applicationContext(), "Cannot return null from a non-@Nullable component method")
        component.fragmentModule.provideFragment()
        // The provider's result is cast to ShareCirclePresenter. Any other type throws
        // ClassCastException here.
        presenter = component.presenterProvider.get() as ShareCirclePresenter
        getFragmentComponent() as ShareCircleInvitationComponent
        // fails early when no presenter was injected
        presenter
    }

    override fun readArguments(bundle: Bundle) {
        bundle.getBoolean("is_from_signup")
        fromCircleHome = bundle.getBoolean("from_circle_home")
        // The circle arrives as a JSON string under "circle" and is rebuilt into a Circle by a new
        // Gson instance.
        circle = Gson().fromJson(bundle.getString("circle"), Circle::class.java)
    }

    /**
     * Everything here goes through presenter.binding(), so the binding must already be attached.
     */
    override fun onStateRestored() {
        val presenter = presenter
        val unit = TimeUnit.MILLISECONDS
        // Debounce emits the latest tap once 200 ms pass with no further tap, and it emits off
        // the main thread. observeOn moves delivery back to the main thread before the presenter
        // callback runs.
        RxView.clicks((presenter.binding() as FragmentShareCircleInvitationBinding).shareLayout)
            .debounce(200L, unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackAdapter(25, ShareInvitationHandler(presenter, 0)))
        // Built like the share-layout chain, but with its own CallbackAdapter and
        // ShareInvitationHandler. As an example, taps at 0, 100 and 250 ms reach the handler once,
        // at about 450 ms.
        RxView.clicks((presenter.binding() as FragmentShareCircleInvitationBinding).toolbarTitle)
            .debounce(200L, unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackAdapter(26, ShareInvitationHandler(presenter, 1)))
        val sharePresenter = this.presenter
        val fromHome = fromCircleHome
        val currentCircle = circle
        // The presenter gets the flag and circle before the code text is filled from
        // circle.circleCode.
        sharePresenter.fromCircleHome = fromHome
        sharePresenter.circle = currentCircle
        (sharePresenter.binding() as FragmentShareCircleInvitationBinding).circleCodeText.setText(currentCircle.circleCode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is attached before super.onViewCreated is called.
        attachBinding(FragmentShareCircleInvitationBinding.bind(view))
        super.onViewCreated(view, savedInstanceState)
    }
}
