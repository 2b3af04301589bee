/*
 * Shows the daily reminder settings. It builds a DailyRemindersComponent, then in onPreInflate
 * resolves a ReminderSettingsPresenter and gives it preferences, the user session and reminder
 * utilities. onViewCreated binds the presenter as the view model. onStateRestored fills in the two
 * stored reminder texts and turns their switches on.
 */
package com.daltania.gratitudeplus.fragments

import app.dispatch.Dispatcher
import app.auth.StringUtils
import app.gratitude.loaders.ReminderSettingsPresenter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.annotation.LayoutRes
import app.base.BaseFragment
import com.daltania.gratitudeplus.R
import components.AppComponentProvider
import components.DailyRemindersComponent
import components.FragmentComponent
import factories.FragmentFactory
import app.fragment.ProviderModule
import scoping.ScopedProvider
import app.binding.SettingsBindingBase

class DailyRemindersFragment : BaseFragment<DailyRemindersComponent, SettingsBindingBase>() {

    private lateinit var presenter: ReminderSettingsPresenter

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_daily_reminders

    /**
     * Like the other fragments, except that the provider and factory get their own selector
     * numbers.
     */
    override fun createFragmentComponent(): FragmentComponent {
        val appComponent = component
        val fragmentModule = ProviderModule(this)
        val remindersComponent = DailyRemindersComponent()
        remindersComponent.appComponent = appComponent
        remindersComponent.fragmentModule = fragmentModule
        val appComponentProvider = AppComponentProvider(appComponent, 1)
        remindersComponent.presenterProvider = ScopedProvider.wrap(Dispatcher(fragmentModule, appComponentProvider, 28, false))
        ScopedProvider.wrap(FragmentFactory(fragmentModule, 7))
        return remindersComponent
    }

    override fun onPreInflate() {
        // Resolve the presenter and hand it its dependencies
        val component = fragmentComponent as DailyRemindersComponent
        StringUtils.checkNotNull(component.appComponent.requiredDependency(), "Cannot return null from a non-@Nullable component method")
        component.fragmentModule.provideFragment()
        // The cast throws if the provider yields a different presenter type.
        presenter = component.presenterProvider.get() as ReminderSettingsPresenter
        val injectedComponent = fragmentComponent as DailyRemindersComponent
        // onStateRestored reads these preferences, so they must be injected before it runs.
        presenter.preferences = injectedComponent.appComponent.preferences()
        presenter.userSession = injectedComponent.appComponent.userSession()
        presenter.reminderUtils = injectedComponent.appComponent.reminderUtils()
    }

    override fun onStateRestored() {
        // Each reminder is handled on its own. For example, if GRATITUDE_REMINDER1 is empty or
        // null but GRATITUDE_REMINDER2 holds text, only the subtitle text and notifySwitch change.
        // The title and reminderSwitch keep their layout defaults. Each key is read twice: once
        // for the test and once for the text.
        if (!TextUtils.isEmpty(presenter.preferences.getText("GRATITUDE_REMINDER1"))) {
            (presenter.binding as SettingsBindingBase).titleText.setText(presenter.preferences.getText("GRATITUDE_REMINDER1"))
            (presenter.binding as SettingsBindingBase).reminderSwitch.isChecked = true
        }
        if (!TextUtils.isEmpty(presenter.preferences.getText("GRATITUDE_REMINDER2"))) {
            (presenter.binding as SettingsBindingBase).subtitleText.setText(presenter.preferences.getText("GRATITUDE_REMINDER2"))
            (presenter.binding as SettingsBindingBase).notifySwitch.isChecked = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is stored and given the presenter before super.onViewCreated. presenter must
        // already be set by onPreInflate.
        val settingsBinding = SettingsBindingBase.bind(view)
        binding = settingsBinding
        settingsBinding.viewModel = presenter
        super.onViewCreated(view, savedInstanceState)
    }
}
