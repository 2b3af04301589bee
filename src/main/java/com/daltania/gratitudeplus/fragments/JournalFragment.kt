/*
 * Sets up the journal screen. createFragmentComponent builds a JournalComponent, onPreInflate
 * takes the presenter from it and gives it the user session and preferences, and onViewCreated
 * uses both after binding the layout. After binding, it posts a JournalTask to the main thread 300
 * ms later. It also sets the stored streak to zero when the last gratitude entry is older than the
 * streak limit. Swipe-to-refresh gestures arrive in onRefresh.
 */
package com.daltania.gratitudeplus.fragments

import app.gratitude.loaders.JournalPresenter
import presenters.JournalTask

import app.ui.PromptMode

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.daltania.gratitudeplus.R

import app.base.BaseFragment

import components.AppComponentProvider
import components.FragmentComponent
import components.JournalComponent

import factories.FragmentFactory

import app.binding.FragmentJournalBinding

import app.fragment.ProviderModule
import modules.PresenterProvider
import scoping.ScopedProvider
import checks.NullChecks
import logging.Logger

class JournalFragment : BaseFragment<JournalComponent, FragmentJournalBinding>(), SwipeRefreshLayout.OnRefreshListener {

    @JvmField
    var refreshing = false

    lateinit var presenter: JournalPresenter

    override fun getLayoutId(): Int {
        return R.layout.fragment_journal
    }

    override fun createFragmentComponent(): FragmentComponent {
        val app = appComponent
        val providerModule = ProviderModule(this)
        val component = JournalComponent()
        component.appComponent = app
        component.providerModule = providerModule
        val module = AppComponentProvider(app, 4)
        component.presenterProvider = ScopedProvider.wrap(PresenterProvider(providerModule, module, 1))
        ScopedProvider.wrap(FragmentFactory(providerModule, 10))
        return component
    }

    /**
     * The session and preferences set here are read again in onViewCreated, so this must run
     * before it.
     */
    override fun onPreInflate() {
        val component = fragmentComponent
        NullChecks.checkNotNull(component.appComponent.application(), "Cannot return null from a non-@Nullable component method")
        component.providerModule.provideFragment()
        presenter = component.presenterProvider.get()
        val injectingComponent = fragmentComponent
        val journalPresenter = presenter
        journalPresenter.userSession = injectingComponent.appComponent.userSession()
        journalPresenter.preferences = injectingComponent.appComponent.preferences()
    }

    /**
     * Answers a swipe-to-refresh gesture with a short "Refreshing" toast.
     */
    override fun onRefresh() {
        Toast.makeText(context, "Refreshing", Toast.LENGTH_SHORT).show()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        attachBinding(FragmentJournalBinding.bind(view))
        presenter
        super.onViewCreated(view, bundle)

        val journalPresenter = presenter
        Logger.log("userSession.getUserID(): %s", journalPresenter.userSession.userId())
        val journalView = journalPresenter.view
        // Throws ClassCastException if the presenter's view is not a JournalFragment.
        journalView as JournalFragment
        val promptType = PromptMode.PROMPT
        journalPresenter.preferences.prefs.getBoolean("SHOULD_SHOW_BACKUP_ALERT", false)
        // The task runs on the main thread about 300 ms after this method returns, not inside it.
        Handler(Looper.getMainLooper()).postDelayed(JournalTask(journalPresenter, 0), 300L)

        // Reset the streak once the last entry is older than the continuation limit (in hours)
        val lastTimestamp = journalPresenter.preferences.prefs.getLong("LAST_GRATITUDE_TIMESTAMP", 0L)
        // Takes the seconds since LAST_GRATITUDE_TIMESTAMP, turns them into hours and rounds up. A
        // gap of 5,400 s gives 1.5 hours, which rounds to 2.0. With no stored timestamp the
        // default 0 is used, so the gap is counted from the Unix epoch.
        val hoursSinceLast = Math.ceil(((System.currentTimeMillis() / 1000 - lastTimestamp) / 60.0f / 60.0f).toDouble()).toFloat()
        // The test is strictly greater. With a limit of 48, a gap that rounds up to exactly 48
        // hours keeps the streak. apply() updates the in-memory preferences at once and writes to
        // disk in the background.
        if (hoursSinceLast > journalView.getContext().resources.getInteger(R.integer.streak_continuation_limit)) {
            val editor = journalPresenter.preferences.prefs.edit()
            editor.putInt("CURRENT_STREAK", 0)
            editor.apply()
        }
    }
}
