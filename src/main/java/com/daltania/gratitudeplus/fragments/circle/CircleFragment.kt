/*
 * Hosts a circle's feed inside a home screen. onPreInflate takes the presenter from the fragment
 * component and gives it the user session. onStateRestored hooks the home screen's
 * swipe-to-refresh layout to that presenter. onViewCreated clears the selected circle and
 * subscribes to the home fragment's live data and to the back button. The live-data observer and
 * the back callback are tied to the view lifecycle owner, so each new view registers them again
 * and they end with that view.
 */
package com.daltania.gratitudeplus.fragments.circle

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import component.AppComponent
import app.base.BaseFragment
import checks.NullChecks
import circlecomponents.CircleComponent
import app.circle.CirclePresenter
import app.circle.CircleRefreshListener
import app.ui.handlers.ActionDispatcher
import app.ui.handlers.BackPressHandler
import app.ui.handlers.FunctionObserver
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.fragments.HomeFragment
import com.daltania.gratitudeplus.models.Circle
import components.AppComponentProvider
import components.FragmentComponent
import app.binding.FragmentCircleBinding
import app.binding.FragmentHomeBinding
import scoping.ScopedProvider
import factories.FragmentFactory
import app.fragment.FragmentWrapper
import modules.ModuleProvider

class CircleFragment : BaseFragment<CircleComponent, FragmentCircleBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_circle
    lateinit var presenter: CirclePresenter
    var selectedCircle: Circle? = null
    /**
     * Non-null view of selectedCircle; the !! throws a NullPointerException while no circle is
     * selected, as is the case right after onViewCreated.
     */
    val currentCircle: Circle get() = selectedCircle!!

    override fun createFragmentComponent(): FragmentComponent {
        val appComponent: AppComponent = this.component
        val componentWrapper: FragmentWrapper = FragmentWrapper(this)
        // Wires the fragment component by hand; the integer arguments pick the provided dependency.
        val circleComponent = CircleComponent()
        circleComponent.appComponent = appComponent
        circleComponent.fragmentWrapper = componentWrapper
        val presenterDependency = AppComponentProvider(appComponent, 14)
        circleComponent.presenterProvider =
            ScopedProvider.wrap(ModuleProvider(componentWrapper, presenterDependency, 12))
        ScopedProvider.wrap(FragmentFactory(componentWrapper, 21))
        return circleComponent
    }

    override fun onPreInflate() {
        val circleComponent = this.fragmentComponent as CircleComponent
        NullChecks.checkNotNull(
            circleComponent.appComponent.fragmentDependency(),
            "Cannot return null from a non-@Nullable component method"
        )
        circleComponent.fragmentWrapper.provideFragment()
        // Assigns the lateinit presenter; onStateRestored reads it, so this must run first.
        this.presenter = circleComponent.presenterProvider.get() as CirclePresenter
        val presenterComponent = this.fragmentComponent as CircleComponent
        presenter.userSession = presenterComponent.appComponent.userSession()
    }

    override fun onStateRestored() {
        val refreshLayout: SwipeRefreshLayout =
            (this.presenter.findHomeFragment().presenter.binding as FragmentHomeBinding).swipeRefreshLayout
        // Pull-to-refresh is handed to the presenter, which also keeps a reference to the same
        // layout.
        refreshLayout.setOnRefreshListener(CircleRefreshListener(this.presenter))
        refreshLayout.setColorSchemeResources(R.color.colorPrimary)
        this.presenter.swipeRefreshLayout = refreshLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding: FragmentCircleBinding = FragmentCircleBinding.bind(view)
        this.attachBinding(binding)
        super.onViewCreated(view, savedInstanceState)
        // A new view (back from another screen) loads the selected circle's feed again.
        selectedCircle = null
        // The HomeFragment is looked for two levels up; if either parent is missing or the
        // grandparent is another type, the safe cast gives null and no live data is observed.
        val grandParent: Fragment? = this.parentFragment?.parentFragment
        val homeFragment = (grandParent as? HomeFragment)
        if (homeFragment != null) {
            val homeObservable = homeFragment.liveData
            if (homeObservable != null) {
                // Because it is bound to viewLifecycleOwner, the observer stops when this view is
                // destroyed and is added again for the next view.
                homeObservable.observe(
                    this.viewLifecycleOwner,
                    FunctionObserver(0, ActionDispatcher(this, 0))
                )
            }
        }

        val dispatcher: OnBackPressedDispatcher = this.requireActivity().onBackPressedDispatcher
        val owner = this.viewLifecycleOwner
        // The dispatcher enables this callback only while the view lifecycle is at least started,
        // and removes it when that lifecycle is destroyed.
        dispatcher.addCallback(owner, BackPressHandler(this, 0))
    }
}
