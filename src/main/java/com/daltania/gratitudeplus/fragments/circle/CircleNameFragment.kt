/*
 * Runs a screen where the user names a new circle of a chosen option. onViewCreated reads the
 * option from the navigation arguments, readArguments records the signup flag, and onPreInflate
 * builds the presenter and gives it preferences and the session. onStateRestored sets the name
 * hint from the option and wires the name text, continue button, back button and name layout to
 * handlers. It then posts a task that runs with the presenter and binding 100 ms later. option and
 * presenter are lateinit, so onStateRestored needs both onViewCreated and onPreInflate to have
 * assigned them.
 */
package com.daltania.gratitudeplus.fragments.circle

import app.gratitude.loaders.ActionRunnable
import app.gratitude.loaders.CircleAction
import affirmations.CallbackAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.navArgs
import component.AppComponent
import app.base.BaseFragment
import checks.NullChecks
import circlecomponents.CircleNameComponent
import app.circle.CircleNamePresenter
import app.circle.SearchTextWatcher
import app.ui.handlers.ActionDispatcher
import app.ui.handlers.CircleNameFragmentArgs
import com.daltania.gratitudeplus.R
import components.AppComponentProvider
import components.FragmentComponent
import app.binding.CircleNameBindingBase
import scoping.ScopedProvider
import factories.FragmentFactory
import app.fragment.FragmentWrapper
import modules.ModuleProvider
import rx.android.schedulers.AndroidSchedulers
import com.jakewharton.rxbinding.widget.RxTextView
import com.jakewharton.rxbinding.view.RxView
import java.util.concurrent.TimeUnit

class CircleNameFragment : BaseFragment<CircleNameComponent, CircleNameBindingBase>() {
    var isFromSignup: Boolean = false
    override fun getLayoutId(): Int = R.layout.fragment_circle_name
    /**
     * Set in onViewCreated from the navigation arguments, not in readArguments.
     */
    lateinit var option: String
    lateinit var presenter: CircleNamePresenter

    override fun readArguments(arguments: Bundle) {
        this.isFromSignup = arguments.getBoolean("is_from_signup")
    }

    override fun createFragmentComponent(): FragmentComponent {
        val appComponent: AppComponent = this.component
        val componentWrapper: FragmentWrapper = FragmentWrapper(this)
        // Wires the fragment component by hand; the integer arguments pick the provided dependency.
        val nameComponent = CircleNameComponent()
        nameComponent.appComponent = appComponent
        nameComponent.fragmentWrapper = componentWrapper
        val presenterDependency = AppComponentProvider(appComponent, 16)
        nameComponent.presenterProvider =
            ScopedProvider.wrap(ModuleProvider(componentWrapper, presenterDependency, 14))
        ScopedProvider.wrap(FragmentFactory(componentWrapper, 23))
        return nameComponent
    }

    override fun onPreInflate() {
        val nameComponent = this.fragmentComponent as CircleNameComponent
        NullChecks.checkNotNull(
            nameComponent.appComponent.fragmentDependency(),
            "Cannot return null from a non-@Nullable component method"
        )
        nameComponent.fragmentWrapper.provideFragment()
        this.presenter = nameComponent.presenterProvider.get() as CircleNamePresenter
        val presenterComponent = this.fragmentComponent as CircleNameComponent
        presenter.preferences = presenterComponent.appComponent.preferences()
        presenter.session = presenterComponent.appComponent.userSession()
    }

    override fun onStateRestored() {
        val circleOption: String = option
        // The flag is passed by value, so CircleAction keeps the value it has at this moment and
        // not any later change.
        val fromSignup: Boolean = isFromSignup
        val binding: CircleNameBindingBase = presenter.binding as CircleNameBindingBase
        // For example, the option "Family" gives the hint "Family circle".
        val text: String = circleOption + " circle"
        binding.circleNameText.hint =
            text
        RxTextView.textChanges(binding.circleNameText)
            .subscribe(CallbackAdapter(16, SearchTextWatcher(binding, 0)))
        // Continue clicks are not debounced, so each tap reaches the handler; of these buttons,
        // only the back button waits out 200 ms.
        RxView.clicks(binding.continueButton)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackAdapter(17, SearchTextWatcher(binding, 1)))
        RxView.clicks(binding.backButton)
            .debounce(200L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackAdapter(18, ActionDispatcher(this.presenter, 5)))
        // Layout taps are not debounced either; this handler receives the binding, the presenter
        // and the signup flag.
        RxView.clicks(binding.circleNameLayout)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                CallbackAdapter(
                    19,
                    CircleAction(
                        binding,
                        this.presenter,
                        fromSignup,
                        2
                    )
                )
            )
        // Posts to the main looper, so ActionRunnable runs once on the UI thread about 100 ms
        // after this method returns.
        Handler(Looper.getMainLooper()).postDelayed(
            ActionRunnable(1, this.presenter, binding),
            100L
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding: CircleNameBindingBase = CircleNameBindingBase.bind(view)
        this.attachBinding(binding)
        super.onViewCreated(view, savedInstanceState)
        // navArgs reads the fragment's arguments lazily on first access and throws an
        // IllegalStateException if the fragment has none.
        val args: CircleNameFragmentArgs by navArgs()
        // Assigned after super.onViewCreated, so option is still unset during that call.
        this.option = args.circleOption
    }
}
