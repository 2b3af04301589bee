/*
 * Drives the affirmations screen. onPreInflate takes the AffirmationsPresenter from the
 * AffirmationsComponent and gives it the user session, preference store, dialog helper,
 * affirmation repository and reminder utils. onStateRestored resets the presenter to the
 * my-affirmations tab with an empty list and shows a quote of the day. That quote is either the
 * one stored for today or a random one read from the quotes.json asset. onStateRestored also wires
 * title clicks, a delayed presenter task and suggestion clicks. navigateToScreenOf, used here and
 * by CreateAffirmationFragment, opens another screen by finding its destination in the navigation
 * graph by class name.
 */
package com.daltania.gratitudeplus.fragments.affirmation

import component.AppComponent
import affirmations.AffirmationsPresenter
import affirmations.AffirmationTab
import affirmations.CallbackAction
import affirmations.AffirmationsActionHandler
import app.gratitude.loaders.ListenerAdapter
import app.gratitude.loaders.PresenterRunnable
import com.jakewharton.rxbinding.view.RxView
import logging.Logger
import app.binding.FragmentAffirmationsBinding
import affirmationcomponent.AffirmationsComponent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.daltania.gratitudeplus.R
import app.base.BaseFragment
import checks.NullChecks
import components.AppComponentProvider
import components.FragmentComponent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import org.json.JSONObject
import app.fragment.FragmentWrapper
import module.PresenterProvider
import scoping.ScopedProvider
import factories.FragmentFactory

class AffirmationsFragment : BaseFragment<AffirmationsComponent, FragmentAffirmationsBinding>() {

    lateinit var presenter: AffirmationsPresenter

    /**
     * Read through presenter.host in onStateRestored. While it is false, onStateRestored
     * subscribes a handler to the featured adapter's suggestion clicks.
     */
    var isFirstLoad = false

    /** Set once the options clicks of my affirmations are subscribed. */
    var isFetched = false

    override fun getLayoutId() = R.layout.fragment_affirmations

    override fun createFragmentComponent(): FragmentComponent {
        val appComponent: AppComponent = component
        val fragmentWrapper = FragmentWrapper(this)

        val injector = AffirmationsComponent()
        injector.appComponent = appComponent
        injector.fragmentWrapper = fragmentWrapper
        val appComponentProvider = AppComponentProvider(appComponent, 11)
        injector.presenterProvider = ScopedProvider.wrap(PresenterProvider(fragmentWrapper, appComponentProvider, 9))
        ScopedProvider.wrap(FragmentFactory(fragmentWrapper, 18))
        return injector
    }

    override fun onPreInflate() {
        val component = fragmentComponent as AffirmationsComponent
        val wrapper = component.fragmentWrapper
        NullChecks.checkNotNull(component.appComponent.injectStrings(), "Cannot return null from a non-@Nullable component method")
        wrapper.provideFragment()
        // onStateRestored reads everything assigned to the presenter below, so this method must
        // run first.
        presenter = component.presenterProvider.get()

        val dependencies = fragmentComponent as AffirmationsComponent
        presenter.userSession = dependencies.appComponent.userSession()
        presenter.preferences = dependencies.appComponent.preferenceStore()
        val dialogUtils = dependencies.appComponent.dialogHelper()
        NullChecks.checkNotNull(dialogUtils, "Cannot return null from a non-@Nullable component method")
        presenter.dialogUtils = dialogUtils
        presenter.selectedAffirmation = dependencies.appComponent.affirmationRepository()
        presenter.reminderUtils = dependencies.appComponent.reminderUtils()
    }

    override fun onStateRestored() {
        Logger.debug("userSession.getUserID(): %s", presenter.preferences.loadUser().id)

        presenter.switchTab(AffirmationTab.MY_AFFIRMATIONS)
        // On every call the list is emptied and the empty state shown, before the quote logic
        // runs.
        presenter.affirmations.clear()
        presenter.showEmptyState()

        // The result is compared as plain text with the stored LAST_QUOTE_DATE. A different
        // pattern or device locale gives a different string, so a new quote is picked on the next
        // call.
        val currentDate = SimpleDateFormat("dd/M/yyyy", Locale.getDefault()).format(Date())
        Logger.debug("currentDate: %s", currentDate)

        val host = presenter.host
        val quote: String?
        val author: String?

        // One quote per day: reuse the stored one, otherwise pick a random one from the assets
        if (currentDate == presenter.preferences.getText("LAST_QUOTE_DATE")) {
            quote = presenter.preferences.getText("LAST_QUOTE")
            author = presenter.preferences.getText("LAST_AUTHOR")

            (presenter.binding as FragmentAffirmationsBinding).setTitle(quote)
            (presenter.binding as FragmentAffirmationsBinding).setSubtitle("- $author")
        } else {
            presenter.preferences.putText("LAST_QUOTE_DATE", currentDate)
            var json: String? = null
            // use closes the reader even if readText throws. A failure is only printed, and json
            // stays null.
            try {
                val stream = host.context.assets.open("quotes.json")

                val reader = stream.bufferedReader()

                json = reader.use { it.readText() }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            val jsonObject = JSONObject(json)
            val jsonArray = jsonObject.optJSONArray("quotes")

            // nextInt(n) returns 0 to n-1, so with 12 quotes any index from 0 to 11 can come out.
            // A bound of 0, from an empty array, makes it throw IllegalArgumentException.
            val randomInteger: Int = Random.nextInt(jsonArray.length())
            val jsonObjectDetail = jsonArray[randomInteger] as JSONObject

            // optString returns an empty string when a key is absent, so a quote with no name
            // shows the subtitle "- ".
            quote = jsonObjectDetail.optString("quote")
            author = jsonObjectDetail.optString("name")

            (presenter.binding as FragmentAffirmationsBinding).setTitle(quote)
            (presenter.binding as FragmentAffirmationsBinding).setSubtitle("- $author")

            presenter.preferences.putText("LAST_QUOTE_DATE", currentDate)
            presenter.preferences.putText("LAST_QUOTE", quote)
            presenter.preferences.putText("LAST_AUTHOR", author)
        }

        // throttleFirst passes the first click and drops the rest for 400 ms. Taps at 0, 150 and
        // 390 ms give one event, and a tap at 450 ms gives a second. The quote and author chosen
        // above are captured in CallbackAction at subscription time.
        RxView.clicks((presenter.binding as FragmentAffirmationsBinding).title)
            .throttleFirst(400L, TimeUnit.MILLISECONDS)
            .subscribe(ListenerAdapter(CallbackAction(quote, author, presenter, 0), 11))
        // Runs on the main thread 300 ms later, after this method has returned.
        Handler(Looper.getMainLooper()).postDelayed(PresenterRunnable(presenter, 1), 300L)

        // Throws ClassCastException unless the presenter's host is an AffirmationsFragment.
        if (!(host as AffirmationsFragment).isFirstLoad) {
            val suggestionSelectedSubject = presenter.featuredAdapter.suggestionClicks
            suggestionSelectedSubject.subscribe(ListenerAdapter(AffirmationsActionHandler(presenter, 8), 23))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentAffirmationsBinding.bind(view)

        // The presenter is set before executePendingBindings, so the bindings applied there
        // already use it.
        binding.setPresenter(presenter)
        // The binding's click listeners go on now, so the quote's share clicks set later replace
        // the create listener the binding puts on the same view.
        binding.executePendingBindings()
        viewDataBinding = binding

        super.onViewCreated(view, savedInstanceState)
    }

    /** Shows fragment's screen above this one; back returns here. */
    fun openFragment(fragment: Fragment) = navigateToScreenOf(fragment)
}

/** Navigates to the destination of the graph whose class is screen's, with screen's arguments. */
fun Fragment.navigateToScreenOf(screen: Fragment) {
    val navController = NavHostFragment.findNavController(this)
    // Only direct children of the graph are searched, because iterating a NavGraph does not
    // descend into nested graphs. The safe cast skips destinations that are not fragment
    // destinations. The first match wins, and no match throws NoSuchElementException.
    val destination = navController.graph.first { (it as? FragmentNavigator.Destination)?.className == screen.javaClass.name }
    // screen's arguments are passed as they are, possibly null. screen itself supplies only its
    // class name and arguments and is not added by this call.
    navController.navigate(destination.id, screen.arguments)
}
