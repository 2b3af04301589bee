/*
 * Shows a read-only list of one gratitude's entries, with the gratitude passed as JSON in the
 * arguments. readArguments parses it, or navigates up when the argument is absent. onStateRestored
 * reads it back through the presenter's view and gives it to the presenter. It then fills a new
 * EntriesAdapter with the entries and sets that adapter on the list before calling notifyChange on
 * the presenter. onViewCreated sets the presenter on the binding and stores the binding before
 * super.onViewCreated.
 */
package com.daltania.gratitudeplus.fragments.gratitude

import adapters.EntriesAdapter
import android.os.Bundle
import android.view.View
import app.base.BaseFragment
import app.binding.FragmentGratitudeDetailsBinding
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.models.Gratitude
import app.ui.navigateUp2
import components.AppComponentProvider
import components.FragmentComponent
import factories.FragmentFactory
import app.fragment.ProviderModule
import fragmentdi.PresenterProvider
import gratitudecomponents.GratitudeDetailsComponent
import com.google.gson.Gson
import app.gratitude.presenters.GratitudeDetailsPresenter
import scoping.ScopedProvider
import checks.NullChecks

class GratitudeDetailsFragment : BaseFragment<GratitudeDetailsComponent, FragmentGratitudeDetailsBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_gratitude_details

    override fun createFragmentComponent(): FragmentComponent {
        val appComponent = getAppComponent()
        val fragmentModule = ProviderModule(this)
        val component = GratitudeDetailsComponent()
        component.appComponent = appComponent
        component.fragmentModule = fragmentModule
        val appProvider = AppComponentProvider(appComponent, 22)
        component.presenterProvider = ScopedProvider.wrap(PresenterProvider(fragmentModule, appProvider, 20))
        // The presenter provider is wrapped with ScopedProvider and stored. onPreInflate reads it
        // back from the component.
        ScopedProvider.wrap(FragmentFactory(fragmentModule, 0))
        return component
    }

    lateinit var presenter: GratitudeDetailsPresenter
    lateinit var gratitude: Gratitude

    override fun onPreInflate() {
        val component = getFragmentComponent() as GratitudeDetailsComponent
        NullChecks.checkNotNull(component.appComponent.applicationContext(), "Cannot return null from a non-@Nullable component method")
        component.fragmentModule.provideFragment()
        presenter = component.presenterProvider.get() as GratitudeDetailsPresenter
        getFragmentComponent() as GratitudeDetailsComponent
        // fails early when no presenter was injected
        presenter
    }

    override fun readArguments(bundle: Bundle) {
        // Without a "gratitude" argument the screen navigates up.
        if (!bundle.containsKey("gratitude")) {
            navigateUp2()
        }
        gratitude = Gson().fromJson(bundle.getString("gratitude"), Gratitude::class.java)
    }

    override fun onStateRestored() {
        val presenter = presenter
        // The gratitude is read through the presenter's view cast to this fragment class. The cast
        // throws if that view is of another type.
        val currentGratitude = (presenter.view as GratitudeDetailsFragment).gratitude
        presenter.gratitude = currentGratitude
        val entries = currentGratitude.entries
        val binding = presenter.binding() as FragmentGratitudeDetailsBinding
        val adapter = EntriesAdapter()
        adapter.items = entries
        // items and count both come from the same list, so three entries give a count of 3.
        // notifyDataSetChanged runs before the adapter is attached to the list.
        adapter.count = entries.size
        adapter.notifyDataSetChanged()
        binding.entriesList.setAdapter(adapter)
        // Runs after presenter.gratitude is set, so anything refreshed from the presenter sees the
        // new gratitude.
        presenter.notifyChange()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val detailsBinding = FragmentGratitudeDetailsBinding.bind(view)
        detailsBinding.setPresenter(presenter)
        // The binding field is assigned directly here, after the presenter is set on it.
        binding = detailsBinding
        super.onViewCreated(view, savedInstanceState)
    }
}
