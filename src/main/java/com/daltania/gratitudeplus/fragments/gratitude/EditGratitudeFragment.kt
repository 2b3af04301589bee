/*
 * Sets up the screen that edits an existing gratitude, which arrives as JSON in the arguments.
 * onPreInflate gives the presenter the user session and the preferences object. readArguments
 * parses the gratitude, and onStateRestored hands it to the presenter, picks the prompt to show
 * and adds one entry row per stored entry. onStop disposes the presenter's save subscription if it
 * is still active, before the base stop runs.
 */
package com.daltania.gratitudeplus.fragments.gratitude

import android.os.Bundle
import android.view.View
import app.base.BaseFragment
import app.binding.FragmentEditGratitudeBinding
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.models.Gratitude
import app.ui.navigateUp2
import components.AppComponentProvider
import components.FragmentComponent
import app.fragment.ProviderModule
import fragmentdi.PresenterProvider
import gratitudecomponents.EditGratitudeComponent
import com.google.gson.Gson
import logging.Logger
import factories.FragmentFactory
import app.gratitude.presenters.EditGratitudePresenter
import scoping.ScopedProvider
import checks.NullChecks

class EditGratitudeFragment : BaseFragment<EditGratitudeComponent, FragmentEditGratitudeBinding>() {

    @JvmField
    val layoutId: Int = R.layout.fragment_edit_gratitude

    override fun getLayoutId(): Int = layoutId

    override fun createFragmentComponent(): FragmentComponent {
        val appComponent = getAppComponent()
        val fragmentModule = ProviderModule(this)
        val component = EditGratitudeComponent()
        component.appComponent = appComponent
        component.fragmentModule = fragmentModule
        val appProvider = AppComponentProvider(appComponent, 21)
        component.presenterProvider = ScopedProvider.wrap(PresenterProvider(fragmentModule, appProvider, 19))
        ScopedProvider.wrap(FragmentFactory(fragmentModule, 29))
        return component
    }

    lateinit var gratitude: Gratitude

    lateinit var presenter: EditGratitudePresenter

    override fun onPreInflate() {
        val component = getFragmentComponent() as EditGratitudeComponent
        NullChecks.checkNotNull(component.appComponent.applicationContext(), "Cannot return null from a non-@Nullable component method")
        component.fragmentModule.provideFragment()
        presenter = component.presenterProvider.get() as EditGratitudePresenter
        val injectComponent = getFragmentComponent() as EditGratitudeComponent
        val editPresenter = presenter
        editPresenter.userSession = injectComponent.appComponent.dataSource()
        editPresenter.preferences = injectComponent.appComponent.preferences()
        NullChecks.checkNotNull(injectComponent.appComponent.eventTracker(), "Cannot return null from a non-@Nullable component method")
    }

    override fun readArguments(bundle: Bundle) {
        // A missing "gratitude" argument makes the screen navigate up.
        if (!bundle.containsKey("gratitude")) {
            navigateUp2()
        }
        gratitude = Gson().fromJson(bundle.getString("gratitude"), Gratitude::class.java)
    }

    override fun onStateRestored() {
        // The counter is reset to 0 before the entry rows below are added.
        presenter.counter.set(0)
        val presenter = presenter
        val currentGratitude = gratitude
        presenter.currentGratitude = currentGratitude
        Logger.debug("currentGratitude.id set: %s", currentGratitude.id)
        val gson = Gson()
        Logger.debug("currentGratitude: %s", gson.toJson(presenter.currentGratitude))

        val binding = presenter.binding() as FragmentEditGratitudeBinding
        val prompt: String
        // The DID_EDIT_PROMPT flag picks the prompt. When it is false or absent, the gratitude's
        // own prompt is shown, and prompt!! throws if that prompt is null. When it is true, the
        // stored "PROMPT" text is shown and the flag is cleared. So a prompt edited elsewhere is
        // used on one restore, and the next restore falls back to the gratitude's prompt.
        if (!presenter.preferences.prefs.getBoolean("DID_EDIT_PROMPT", false)) {
            prompt = presenter.currentGratitude.prompt!!
        } else {
            presenter.preferences.putFlag("DID_EDIT_PROMPT", false)
            prompt = presenter.preferences.getText("PROMPT")
        }
        binding.promptText.setText(prompt)

        // Rows are numbered from 1. For example, entries [a, b] give addEntryRow(1, a) and
        // addEntryRow(2, b), and an empty list adds no rows.
        val size = presenter.currentGratitude.entries.size
        for (i in 0 until size) {
            presenter.addEntryRow(i + 1, presenter.currentGratitude.entries[i])
        }
    }

    override fun onStop() {
        val presenter = presenter
        val editDisposable = presenter.saveDisposable
        // Only an active save is disposed. A null or already disposed subscription is left alone.
        if (editDisposable != null && !editDisposable.isDisposed()) {
            editDisposable.dispose()
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentEditGratitudeBinding.bind(view)
        attachBinding(binding)
        binding.setPresenter(presenter)
        super.onViewCreated(view, savedInstanceState)
    }
}
