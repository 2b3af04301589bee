/*
 * Hosts the app's main navigation screen. It sets up downloadable emoji fonts, inflates the
 * layout, and connects the NavHostFragment's controller and the bottom bar's item listener.
 * Fragments can slide the bottom bar out of or into view and move its checked item through
 * selectedNavItem. A result for request code 101 is pushed once into activityResults, which then
 * completes. onCreate must run before onResume, because onResume reads the lateinit userSession.
 */
package com.daltania.gratitudeplus.app

import subjects.ActivityResultSubject
import events.ActivityResultEvent
import app.ui.UserSession
import app.adapters.ActionWrapper
import com.google.gson.Gson
import app.ui.handlers.BackPressHandler
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.provider.FontRequest
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.daltania.gratitudeplus.R
import app.base.BaseActivity
import logging.Logger

class MainActivity : BaseActivity() {

    private lateinit var userSession: UserSession
    lateinit var navController: NavController
    private var bottomNavigation: BottomNavigationView? = null
    /**
     * Starts on the home item. Before onCreate assigns bottomNavigation, the setter only stores
     * the id, because the safe calls skip a null bar.
     */
    var selectedNavItem = R.id.navigation_home
        set(value) {
            field = value
            // The bar's checked item follows; checking a menu item does not call the listener.
            bottomNavigation?.menu?.findItem(value)?.isChecked = true
        }
    /**
     * Gets at most one event for each qualifying result, always followed by onComplete.
     */
    private val activityResults = ActivityResultSubject()

    /**
     * Slides the bar down by its own height over 300 ms. It is set to GONE only when the animation
     * ends, so the bar stops taking layout space only after it has left the screen.
     */
    fun hideBottomNavigation() {
        bottomNavigation?.let {
            it.animate().translationY(it.height.toFloat()).setDuration(300).withEndAction {
                it.visibility = View.GONE
            }.start()
        }
    }

    fun showBottomNavigation() {
        bottomNavigation?.let {
            // The bar is moved off by its height before it is made visible, so it slides up from
            // below instead of flashing at its resting place.
            it.translationY = it.height.toFloat()
            it.visibility = View.VISIBLE
            it.animate().translationY(0f).setDuration(300).start()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 101 with non-null data reaches subscribers; every other result stops at
        // super.
        if (requestCode == 101 && data != null) {
            val event = ActivityResultEvent(resultCode, data)
            activityResults.onNext(event)
            activityResults.onComplete()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val metrics = resources.displayMetrics
        // getMetrics writes the default display's values into the resources' own metrics object in
        // place.
        windowManager.defaultDisplay.getMetrics(metrics)
        val app = application as App
        userSession = component.userSession()

        // The flag is set to true again on every creation of this activity.
        component.preferences().putFlag("SHOULD_SHOW_BACKUP_ALERT", true)

        val fontRequest = FontRequest(
                "com.google.android.gms.fonts",
                "com.google.android.gms",
                "Noto Color Emoji Compat",
                R.array.com_google_android_gms_fonts_certs)
        val config = FontRequestEmojiCompatConfig(applicationContext, fontRequest)
        // setReplaceAll(true) lets EmojiCompat render every emoji it supports, not only ones the
        // system font lacks. Both init callbacks are empty, so the outcome of the font load
        // triggers nothing here.
        config.setReplaceAll(true)
                .registerInitCallback(object : EmojiCompat.InitCallback() {
                    override fun onInitialized() {}
                    override fun onFailed(throwable: Throwable?) {}
                })
        // Runs before setContentView, so EmojiCompat is configured before the layout is inflated.
        EmojiCompat.init(config)

        setContentView(R.layout.activity_main)
        // The cast throws if main_container does not hold a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment
        bottomNavigation = findViewById<BottomNavigationView>(R.id.bottom_navigation)
        bottomNavigation?.setOnItemSelectedListener(ActionWrapper(this, 10))
        this@MainActivity.navHostFragment = navHostFragment
        navController = navHostFragment.navController

        onBackPressedDispatcher.addCallback(this, BackPressHandler(this, 2))
    }

    companion object {
        /**
         * Process-wide flag shared by all instances. CommunityFragment sets it to true on its
         * first state restore.
         */
        var sessionStarted = false
    }

    override fun onResume() {
        super.onResume()
        // Logs only whether the user id is non-empty, serialized as true or false. The !! throws
        // if the session holds no value.
        Logger.log("User: %s", Gson().toJson(!TextUtils.isEmpty(userSession.get()!!.userId)))
        val metrics = resources.displayMetrics
        windowManager.defaultDisplay.getMetrics(metrics)
    }
}
