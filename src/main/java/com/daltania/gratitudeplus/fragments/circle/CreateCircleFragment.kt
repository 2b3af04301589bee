/*
 * Lets the user pick an option for a new circle. readArguments records the signup flag, and
 * onPreInflate takes the presenter from the fragment component. onStateRestored loads the
 * presenter's option list into its adapter, shows the list in the recycler view, and sends option
 * picks and title taps to handlers around the presenter. onViewCreated binds the layout with the
 * presenter as view model, so onPreInflate must have set the presenter first. The signup flag is
 * finally copied into the presenter's isPublic.
 */
package com.daltania.gratitudeplus.fragments.circle

import app.adapters.CircleOptionsAdapter
import affirmations.CallbackAdapter
import android.os.Bundle
import android.view.View
import component.AppComponent
import app.base.BaseFragment
import checks.NullChecks
import circlecomponents.CreateCircleComponent
import app.circle.CircleOptionHandler
import app.circle.CreateCirclePresenter
import app.ui.handlers.FunctionObserver
import com.daltania.gratitudeplus.R
import components.AppComponentProvider
import components.FragmentComponent
import app.binding.FragmentCreateCircleBinding
import scoping.ScopedProvider
import factories.FragmentFactory
import app.fragment.FragmentWrapper
import modules.ModuleProvider
import com.jakewharton.rxbinding.view.RxView
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class CreateCircleFragment : BaseFragment<CreateCircleComponent, FragmentCreateCircleBinding>() {
    var isFromSignup: Boolean = false
    override fun getLayoutId(): Int = R.layout.fragment_create_circle
    lateinit var presenter: CreateCirclePresenter

    override fun readArguments(arguments: Bundle) {
        // Bundle.getBoolean returns false when the key is absent.
        this.isFromSignup = arguments.getBoolean("is_from_signup")
    }

    override fun createFragmentComponent(): FragmentComponent {
        val appComponent: AppComponent = this.component
        val componentWrapper: FragmentWrapper = FragmentWrapper(this)
        // Wires the fragment component by hand; the integer arguments pick the provided dependency.
        val createComponent = CreateCircleComponent()
        createComponent.appComponent = appComponent
        createComponent.fragmentWrapper = componentWrapper
        val presenterDependency = AppComponentProvider(appComponent, 18)
        createComponent.presenterProvider =
            ScopedProvider.wrap(ModuleProvider(componentWrapper, presenterDependency, 16))
        ScopedProvider.wrap(FragmentFactory(componentWrapper, 25))
        return createComponent
    }

    override fun onPreInflate() {
        val createComponent = this.fragmentComponent as CreateCircleComponent
        NullChecks.checkNotNull(
            createComponent.appComponent.fragmentDependency(),
            "Cannot return null from a non-@Nullable component method"
        )
        createComponent.fragmentWrapper.provideFragment()
        this.presenter = createComponent.presenterProvider.get() as CreateCirclePresenter
    }

    override fun onStateRestored() {
        val adapter: CircleOptionsAdapter = this.presenter.optionsAdapter
        val options = this.presenter.optionItems
        // Options and count are set together so that the count matches the list; for example,
        // three items give a count of 3. notifyDataSetChanged then redraws anything already bound.
        adapter.options = options
        adapter.count = options.size
        adapter.notifyDataSetChanged()
        val binding: FragmentCreateCircleBinding = this.presenter.binding as FragmentCreateCircleBinding
        // The adapter is filled before it is attached to the recycler view.
        binding.recyclerView.setAdapter(adapter)
        adapter.optionSelector.observe(
            (this.presenter.fragment as CreateCircleFragment).viewLifecycleOwner,
            FunctionObserver(2, CircleOptionHandler(presenter, 1))
        )
        // Taps on the title that come within 200 ms of each other collapse into one, delivered on
        // the main thread.
        RxView.clicks(binding.titleText)
            .debounce(200L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackAdapter(24, CircleOptionHandler(this.presenter, 0)))
        // Copies the signup flag into isPublic each time state is restored, after the handlers are
        // wired.
        this.presenter.isPublic = isFromSignup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding: FragmentCreateCircleBinding = FragmentCreateCircleBinding.bind(view)
        this.attachBinding(binding)
        // setViewModel needs the presenter from onPreInflate, and it runs before
        // super.onViewCreated.
        binding.setViewModel(this.presenter)
        super.onViewCreated(view, savedInstanceState)
    }
}
