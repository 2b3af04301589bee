/*
 * Sets up the screen for writing a new gratitude. onPreInflate takes the presenter from the
 * component and gives it the user session and the preferences object. onStateRestored then reads
 * the public-sharing flag and the stored prompt from those preferences. It also runs a database
 * query on the IO scheduler, maps the result and hands success or failure to presenter callbacks.
 * Finally it shows the prompt and adds three entry rows. onResume posts a delayed presenter
 * action, and onPause hides the soft keyboard.
 */
package com.daltania.gratitudeplus.fragments.gratitude

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.ui.handlers.BackPressHandler
import app.base.BaseFragment
import app.binding.FragmentCreateGratitudeBinding
import affirmations.CallbackAdapter
import com.daltania.gratitudeplus.R
import components.AppComponentProvider
import components.FragmentComponent
import app.storage.AppDatabaseProvider
import io.reactivex.rxjava3.internal.functions.Functions
import app.fragment.ProviderModule
import fragmentdi.PresenterProvider
import gratitudecomponents.CreateGratitudeComponent
import logging.Logger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import factories.FragmentFactory
import observers.SuccessObserver
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import app.gratitude.loaders.QueryCallable
import presentation.FunctionAdapter
import app.gratitude.loaders.ResultMapper
import presenters.CallbackWrapper
import app.gratitude.presenters.CreateGratitudePresenter
import app.gratitude.presenters.DelayedAction
import app.gratitude.presenters.GratitudeCallback
import scoping.ScopedProvider
import io.reactivex.rxjava3.core.Single
import rxops.WrappingObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import checks.NullChecks
import io.reactivex.rxjava3.exceptions.Exceptions

class CreateGratitudeFragment : BaseFragment<CreateGratitudeComponent, FragmentCreateGratitudeBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_create_gratitude

    /**
     * Same component wiring as the other screens. The presenter provider is wrapped with
     * ScopedProvider and stored for onPreInflate.
     */
    override fun createFragmentComponent(): FragmentComponent {
        val appComponent = getAppComponent()
        val fragmentModule = ProviderModule(this)
        val component = CreateGratitudeComponent()
        component.appComponent = appComponent
        component.fragmentModule = fragmentModule
        val appProvider = AppComponentProvider(appComponent, 20)
        component.presenterProvider = ScopedProvider.wrap(PresenterProvider(fragmentModule, appProvider, 18))
        ScopedProvider.wrap(FragmentFactory(fragmentModule, 28))
        return component
    }

    lateinit var presenter: CreateGratitudePresenter

    override fun onPreInflate() {
        val component = getFragmentComponent() as CreateGratitudeComponent
        NullChecks.checkNotNull(component.appComponent.applicationContext(), "Cannot return null from a non-@Nullable component method")
        component.fragmentModule.provideFragment()
        presenter = component.presenterProvider.get() as CreateGratitudePresenter
        val injectComponent = getFragmentComponent() as CreateGratitudeComponent
        val createPresenter = presenter
        // onStateRestored reads preferences and the presenter uses userSession, so both must be
        // filled here before it runs.
        createPresenter.userSession = injectComponent.appComponent.dataSource()
        createPresenter.preferences = injectComponent.appComponent.preferences()
        NullChecks.checkNotNull(injectComponent.appComponent.eventTracker(), "Cannot return null from a non-@Nullable component method")
    }

    override fun onStateRestored() {
        val presenter = presenter
        val preferences = presenter.preferences
        // An absent key gives false, so public sharing stays off until the flag has been stored.
        presenter.publicSharing = preferences.prefs.getBoolean("IS_GRATITUDE_PUBLIC", false)
        Logger.debug("sharePublicly: " + presenter.publicSharing)
        val context = presenter.view.context
        val database = AppDatabaseProvider.getDatabase(context)
        val query = QueryCallable(database, 1)
        // fromCallable defers the query until subscription. subscribeOn(io) runs it on the IO
        // scheduler, and observeOn hands the result to the main thread.
        val single = Single.fromCallable(query)
        val io = Schedulers.io()
        val loaded = single.subscribeOn(io).observeOn(AndroidSchedulers.mainThread())
        val mapper = ResultMapper(0)
        // The loaded result passes through ResultMapper inside flatMap. A second subscribeOn and
        // observeOn pair again puts delivery on the main thread.
        val mapped = loaded.flatMap(FunctionAdapter(1, mapper)).subscribeOn(io).observeOn(AndroidSchedulers.mainThread())
        val errorCallback = CallbackWrapper(GratitudeCallback(presenter, 4), 3)
        val completion = Functions.emptyConsumer<Any?>()
        val successCallback = CallbackAdapter(27, GratitudeCallback(presenter, 0))
        // On success the result goes through SuccessObserver to GratitudeCallback(presenter, 0).
        // Errors go to another GratitudeCallback wrapped in CallbackWrapper, and completion is
        // ignored by an empty consumer.
        val observer = SuccessObserver(successCallback)
        // Only a NullPointerException may leave subscribe; other failures are reported and wrapped.
        try {
            mapped.subscribe(WrappingObserver(observer, completion, errorCallback))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            // throwIfFatal rethrows VirtualMachineError, ThreadDeath and LinkageError unchanged.
            // Any other error is passed to RxJavaPlugins.onError and then rethrown as a
            // NullPointerException whose cause is the real error.
            Exceptions.throwIfFatal(e)
            RxJavaPlugins.onError(e)
            val wrapped = NullPointerException("Actually not, but can't throw other exceptions due to RS")
            wrapped.initCause(e)
            throw wrapped
        }
        // The default prompt is written only when "PROMPT" is absent. A prompt stored earlier, by
        // this screen or another, is kept.
        if (!presenter.preferences.prefs.contains("PROMPT")) {
            presenter.preferences.putText("PROMPT", presenter.getStringResource(R.string.promptsList_prompt5))
        }
        val binding = presenter.binding() as FragmentCreateGratitudeBinding
        val prompt = presenter.preferences.getText("PROMPT")
        binding.promptText.setText(prompt)
        // The counter goes back to 0 before rows 1, 2 and 3 are added, so every restore starts the
        // count from zero.
        presenter.counter.set(0)
        presenter.addEntryRow(1)
        presenter.addEntryRow(2)
        presenter.addEntryRow(3)
    }

    override fun onResume() {
        super.onResume()
        val createPresenter = presenter
        // Posted on the main looper, so the action runs about 300 ms after resume on the UI
        // thread.
        Handler(Looper.getMainLooper()).postDelayed(DelayedAction(createPresenter, 1), 300L)
    }

    override fun onPause() {
        super.onPause()
        // The presenter's view is cast to this fragment. activity!! throws if the fragment is no
        // longer attached to an activity.
        val activity = (presenter.view as CreateGratitudeFragment).activity!!
        val view = activity.findViewById<View>(android.R.id.content)
        // "input_method" is the input method service name. The keyboard is hidden for the window
        // of the activity's content view, with no flags.
        val systemService = activity.getSystemService("input_method")
        (systemService as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentCreateGratitudeBinding.bind(view)
        attachBinding(binding)
        // The presenter is set on the binding before super.onViewCreated, so layout expressions
        // can reach it.
        binding.setPresenter(presenter)
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so the dispatcher drops this back callback when the
        // fragment's view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, BackPressHandler(this, 1))
    }
}
