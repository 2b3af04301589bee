/*
 * Creates the application-wide component once per process, when Android first creates the
 * Application.
 */
package com.daltania.gratitudeplus.app

import android.app.Application
import app.ui.PreferenceStore
import app.ui.ReminderUtils
import app.ui.UserSession
import component.AppComponent
import javax.inject.Provider
import scoping.ScopedProvider

/**
 * Builds the application-level component: its slotD, slotE and slotF provide the reminder
 * scheduler, the user session and the preference store that AppComponent's methods read.
 */
class App : Application() {

    lateinit var applicationComponent: AppComponent

    override fun onCreate() {
        super.onCreate()
        // One store instance feeds both the session and slotF, so both read and write the same
        // preferences.
        val preferenceStore = PreferenceStore(this)
        applicationComponent = AppComponent().apply {
            slotD = ScopedProvider.wrap(Provider { ReminderUtils() })
            slotE = ScopedProvider.wrap(Provider { UserSession(preferenceStore) })
            // Not wrapped: each get returns that same, already built store.
            slotF = Provider { preferenceStore }
        }
    }
}
