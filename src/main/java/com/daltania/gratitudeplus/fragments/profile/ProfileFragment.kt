/*
 * Profile statistics screen backed by an injected SettingsViewModel, which receives the user
 * session and preferences in onPreInflate. After state is restored, it reads cached totals from
 * the preference store. When the cached gratitude total is not zero, it fills four text views: the
 * total count, the average per week since the user joined, the longest streak and the current
 * streak. The weekly average comes from the join timestamp in seconds and the current clock, with
 * days counted as whole days and raised to at least one.
 */
package com.daltania.gratitudeplus.fragments.profile

import android.os.Bundle
import android.view.View
import app.base.BaseFragment
import app.binding.FragmentProfileBinding
import com.daltania.gratitudeplus.R
import components.AppComponentProvider
import components.FragmentComponent
import factories.FragmentFactory
import app.ui.PromptMode
import javax.inject.Inject
import logging.Logger
import app.fragment.FragmentWrapper
import app.fragment.ProviderModule
import profile.SettingsViewModel
import profilecomponents.ProfileComponent
import scoping.ScopedProvider

class ProfileFragment :
    BaseFragment<ProfileComponent, FragmentProfileBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_profile

    @Inject
    lateinit var presenter: SettingsViewModel

    override fun onStateRestored() {
        // Called with PromptMode.PROMPT before the statistics are read; its result is not used
        // here.
        presenter.preferenceStore().hasPremium(PromptMode.PROMPT)
        val totalGratitudes = presenter.preferenceStore().totalGratitudesCache
        // With a total of zero, the four views keep whatever the layout already shows.
        if(totalGratitudes != 0) {
            viewDataBinding.detail.text = String.format("%s", totalGratitudes)

            val timeStampJoined =
                presenter.userSession.preferences.loadUser().timeStampJoined
            Logger.debug("timeStampJoined: %d", timeStampJoined)

            // Wall-clock milliseconds are divided by 1000, so both timestamps are in seconds.
            var currentTimeStamp =
                System.currentTimeMillis() / 1000
            Logger.debug("currentTimeStamp: %d", currentTimeStamp)

            val deltaTimeStamp = currentTimeStamp - timeStampJoined!!
            Logger.debug("deltaTimeStamp: %d", deltaTimeStamp)

            // Integer division drops partial days before the conversion to float. For example,
            // 200000 seconds gives 2 days, not 2.31.
            var days = (deltaTimeStamp / 60 / 60 / 24).toFloat()
            // Less than a full day since joining gives zero days, so one day is used instead to
            // keep the average finite.
            if(days == 0f)
                days = 1f
            Logger.debug("days: %f", days)

            // An Int divided by a Float is float division: 10 gratitudes over 4 days gives 2.5 per
            // day.
            val gratitudesPerDay =
                totalGratitudes / days
            Logger.debug("gratitudesPerDay: %f", gratitudesPerDay)

            val gratitudesPerWeek =
                gratitudesPerDay * 7
            Logger.debug("gratitudesPerWeek: %f", gratitudesPerWeek)

            // For example, 2.5 per day becomes 17.5 per week, shown as "17.50".
            viewDataBinding.caption.text = String.format("%.2f", gratitudesPerWeek)

            val longestStreak =
                presenter.preferenceStore()
                    .longestGratitudeStreakCache

            viewDataBinding.value.text = String.format("%s", longestStreak)

            val currentStreak =
                presenter.preferenceStore()
                    .currentGratitudeStreakCache

            viewDataBinding.label.text = String.format("%s", currentStreak)
        }
    }

    override fun onPreInflate() {
        (fragmentComponent as ProfileComponent).apply {
            inject(this@ProfileFragment)
            // Both values come from the same component that injected the presenter;
            // onStateRestored later reads the stored user through this session.
            presenter.userSession = userSession()
            presenter.preferences = preferences()
        }
    }

    // Assembles the injection component for this fragment.
    override fun createFragmentComponent(): FragmentComponent {
        val appComponent = appComponent()
        val fragmentWrapper = FragmentWrapper(this)
        return ProfileComponent().apply {
            this.appComponent = appComponent
            this.fragmentWrapper = fragmentWrapper
            presenterProvider = ScopedProvider.wrap(ProviderModule(fragmentWrapper, AppComponentProvider(appComponent, 27), 26))
            ScopedProvider.wrap(FragmentFactory(fragmentWrapper, 6))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewDataBinding = FragmentProfileBinding.bind(view).also {
            it.setViewModel(presenter)
        }
        super.onViewCreated(view, savedInstanceState)
    }
}
