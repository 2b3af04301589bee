/*
 * Drives a screen for joining a circle by code. readArguments records whether the user came from
 * signup, and onPreInflate takes the presenter from the fragment component and gives it the
 * session, preferences and dialog helper. onStateRestored focuses the code field and opens the
 * keyboard. It also subscribes the close button, the content area and the code text to handlers
 * built around the presenter or the binding. The presenter is lateinit, so onStateRestored depends
 * on onPreInflate having run.
 */
package com.daltania.gratitudeplus.fragments.circle

import affirmations.CallbackAdapter
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import component.AppComponent
import app.base.BaseFragment
import checks.NullChecks
import circlecomponents.CircleJoinComponent
import app.circle.CircleJoinController
import app.circle.CircleJoinNavLambda
import app.circle.JoinClickHandler
import app.ui.handlers.ActionDispatcher
import com.daltania.gratitudeplus.R
import components.AppComponentProvider
import components.FragmentComponent
import app.binding.FragmentCircleJoinBinding
import scoping.ScopedProvider
import factories.FragmentFactory
import app.fragment.FragmentWrapper
import modules.ModuleProvider
import rx.android.schedulers.AndroidSchedulers
import com.jakewharton.rxbinding.widget.RxTextView
import com.jakewharton.rxbinding.view.RxView
import java.util.concurrent.TimeUnit

class CircleJoinFragment : BaseFragment<CircleJoinComponent, FragmentCircleJoinBinding>() {
    var isFromSignup: Boolean = false
    override fun getLayoutId(): Int = R.layout.fragment_circle_join
    lateinit var presenter: CircleJoinController

    override fun readArguments(arguments: Bundle) {
        // Bundle.getBoolean returns false when the key is absent, so a missing flag counts as not
        // coming from signup.
        this.isFromSignup = arguments.getBoolean("is_from_signup")
    }

    override fun createFragmentComponent(): FragmentComponent {
        val appComponent: AppComponent = this.component
        val componentWrapper: FragmentWrapper = FragmentWrapper(this)
        // Wires the fragment component by hand; the integer arguments pick the provided dependency.
        val joinComponent = CircleJoinComponent()
        joinComponent.appComponent = appComponent
        joinComponent.fragmentWrapper = componentWrapper
        val presenterDependency = AppComponentProvider(appComponent, 15)
        joinComponent.presenterProvider =
            ScopedProvider.wrap(ModuleProvider(componentWrapper, presenterDependency, 13))
        ScopedProvider.wrap(FragmentFactory(componentWrapper, 22))
        return joinComponent
    }

    override fun onPreInflate() {
        val joinComponent = this.fragmentComponent as CircleJoinComponent
        NullChecks.checkNotNull(
            joinComponent.appComponent.fragmentDependency(),
            "Cannot return null from a non-@Nullable component method"
        )
        joinComponent.fragmentWrapper.provideFragment()
        this.presenter = joinComponent.presenterProvider.get() as CircleJoinController
        val presenterComponent = this.fragmentComponent as CircleJoinComponent
        presenter.userSession = presenterComponent.appComponent.userSession()
        presenter.preferences = presenterComponent.appComponent.preferences()
        val dialogUtils = presenterComponent.appComponent.dialogUtils()
        // A null here throws with this message before the presenter receives it, so the presenter
        // is never handed a null dialog helper.
        NullChecks.checkNotNull(dialogUtils, "Cannot return null from a non-@Nullable component method")
        presenter.dialogUtils = dialogUtils
    }

    override fun onStateRestored() {
        val binding: FragmentCircleJoinBinding = presenter.binding as FragmentCircleJoinBinding
        val context: Context = presenter.fragment.context
        // Focus is requested first because showSoftInput acts on the focused view.
        binding.circleCodeText.requestFocus()
        val inputMgr: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMgr.showSoftInput(binding.circleCodeText, 1)
        // debounce waits until 200 ms pass without another click and then emits only the last one,
        // so a double tap closes once; it emits on a background scheduler, hence observeOn the
        // main thread before the handler runs.
        RxView.clicks(binding.closeButton)
            .debounce(200L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackAdapter(10, CircleJoinNavLambda(presenter, 0)))
        // The same 200 ms debounce applies to taps on the content area; this handler receives both
        // the presenter and the binding.
        RxView.clicks(binding.contentLayout)
            .debounce(200L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackAdapter(11, JoinClickHandler(presenter, binding, 1)))
        // textChanges emits the current text right away on subscribe and then after every edit;
        // with no debounce, each change reaches the handler as it is typed.
        RxTextView.textChanges(binding.circleCodeText)
            .subscribe(CallbackAdapter(12, ActionDispatcher(binding, 4)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding: FragmentCircleJoinBinding = FragmentCircleJoinBinding.bind(view)
        this.attachBinding(binding)
        super.onViewCreated(view, savedInstanceState)
    }
}
