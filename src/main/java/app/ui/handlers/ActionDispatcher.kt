/*
 * Runs one of many screen callbacks through a single function type: kind, fixed at construction,
 * picks the branch, value is cast to that branch's owner, and each call's p1 is cast to the
 * branch's argument type. Most branches return Unit after pushing to a subject, writing
 * preferences or navigating; kinds 9, 11–15, 17 and 19 instead return value unchanged. Any kind
 * without its own branch, including negatives, runs the splash branch.
 */
package app.ui.handlers

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import app.adapters.AffirmationSuggestionsAdapter
import app.adapters.GratitudeAdapter
import app.adapters.NotesAdapter
import app.adapters.PromptsAdapter
import app.circle.CircleNamePresenter
import circles.CircleWelcomePresenter
import logging.Logger
import app.premium.PremiumPresenter
import app.gratitude.loaders.HomeSection
import app.gratitude.loaders.GettingStartedPageOneFragment
import app.gratitude.loaders.PagerTarget
import app.gratitude.loaders.PromptsViewModel
import com.google.gson.Gson
import app.gratitude.presenters.ShareContentPresenter
import app.sheets.ShareGratitudeSheet
import app.ui.NavigationExtKt
import app.ui.PromptMode
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.app.WebViewActivity
import app.binding.RowAffirmationSuggestionBinding
import app.binding.RowJournalBinding
import app.binding.RowNoteBinding
import app.binding.RowPromptBinding
import app.binding.FragmentCircleJoinBinding
import com.daltania.gratitudeplus.fragments.CommunityFragment
import com.daltania.gratitudeplus.fragments.HomeFragment
import com.daltania.gratitudeplus.fragments.JournalFragment
import com.daltania.gratitudeplus.fragments.SplashFragment
import com.daltania.gratitudeplus.fragments.circle.CircleFragment
import com.daltania.gratitudeplus.models.Circle

/** Callbacks of several screens in one class; [kind] selects the callback run on [value]. */
class ActionDispatcher(public val value: Any?, public val kind: Int) : (Any?) -> Any? {
    /**
     * A value or p1 of a type other than the one the branch expects throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val circle = p1 as Circle
                Logger.log("Selected circle: ${Gson().toJson(circle)}")
                val fragment = value as CircleFragment
                val selected = fragment.selectedCircle
                // Reloads only when the pick differs: tapping the circle already selected, matched
                // by id, does nothing, while the first pick with none selected always loads.
                if (selected == null || selected.id != circle.id) {
                    fragment.selectedCircle = circle
                    fragment.presenter.loadGratitudes(true)
                }
            }
            1 -> {
                val sheet = value as ShareGratitudeSheet
                // Emits the chosen circles, the public-sharing flag and the adapter's selection
                // flag as one Triple before the sheet closes.
                sheet.shareSubject.onNext(Triple(sheet.selectedCircles, sheet.publicSharingEnabled, sheet.mAdapter.selectionEnabled))
                sheet.dismissIfVisible()
            }
            2 -> (value as GettingStartedPageOneFragment).pageChangeSubject.onNext(PagerTarget.TO_FRAGMENT_TWO)
            3 -> {
                val prompt = p1 as String?
                if (!TextUtils.isEmpty(prompt)) {
                    val presenter = value as PromptsViewModel
                    // The latest prompt is kept under one key as well as in the numbered history
                    // written next.
                    presenter.preferences.putString("PROMPT", prompt!!)
                    // With no stored counter the first prompt is saved under PromptMode.PROMPT
                    // + "1" and the counter becomes 1.
                    val counter = presenter.preferences.prefs.getInt("PROMPT_COUNTER", 0) + 1
                    presenter.preferences.putNumber("PROMPT_COUNTER", counter)
                    presenter.preferences.putString("${PromptMode.PROMPT}$counter", prompt)
                    presenter.loadPrompts()
                }
            }
            4 -> {
                val text = p1 as CharSequence?
                val binding = value as FragmentCircleJoinBinding
                // The hint shows only while the text is null or empty; one typed character hides
                // it.
                if (text != null && text.length != 0) {
                    binding.hintView.visibility = View.GONE
                } else {
                    binding.hintView.visibility = View.VISIBLE
                }
            }
            5 -> NavigationExtKt.navigateUp((value as CircleNamePresenter).view as Fragment)
            6 -> NavigationExtKt.navigate(
                (value as CircleWelcomePresenter).view as Fragment,
                R.id.action_circleWelcomeFragment_to_createCircleFragment
            )
            7 -> {
                val uri = p1 as Uri?
                Logger.log("uri: $uri")
                // A null uri is only logged; nothing is shared.
                if (uri != null) {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "image/*"
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                    // Lets the app picked in the chooser read the shared uri's content.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    (value as ShareContentPresenter).view.context
                        .startActivity(Intent.createChooser(intent, "sharing-app.example/download"))
                }
            }
            8 -> (value as PremiumPresenter).preferences.putBoolean("HAS_PREMIUM", true)
            // A click on a row is mapped to the row's binding.
            9, 11, 12, 13, 14, 15, 17, 19 -> return value
            // Kinds 10, 16, 18 and 20 forward one field of the tapped row's binding to the
            // adapter's subject.
            10 -> (value as AffirmationSuggestionsAdapter).suggestionClicks
                .onNext((p1 as RowAffirmationSuggestionBinding).text)
            16 -> (value as GratitudeAdapter).gratitudeOptionsSelected.onNext((p1 as RowJournalBinding).gratitude)
            18 -> (value as NotesAdapter).clickSubject.onNext((p1 as RowNoteBinding).note)
            20 -> (value as PromptsAdapter).promptClicks.onNext((p1 as RowPromptBinding).text)
            21 -> (value as WebViewActivity).finish()
            22 -> {
                val target = p1 as String?
                Logger.log("targetFragment: $target")
                // Any other target, null included, is only logged.
                if (target == "CommunityFragment") {
                    val fragment = value as HomeFragment
                    val controller = fragment.presenter
                    val tabsAdapter = controller.gratitudeAdapter
                    // Set before the rebind below, so rows drawn by it see the new value.
                    tabsAdapter.lastIndex = 1
                    // Rebinds every row but the add button, as a tap on the strip does, so the old
                    // and the new selection are both redrawn.
                    tabsAdapter.notifyItemRangeChanged(0, tabsAdapter.itemCount - 1)
                    val current = controller.findPrimaryFragment()
                    // With no primary fragment, or with community already shown, only the tab
                    // strip and the live data are reset.
                    if (current != null && current !is CommunityFragment) {
                        // The section changes for any other fragment, though only the circle and
                        // journal screens navigate.
                        controller.currentSection = HomeSection.COMMUNITY
                        if (current is CircleFragment) {
                            controller.setRefreshEnabled(true)
                            NavigationExtKt.navigate(current, R.id.action_circleFragment_to_communityFragment)
                        } else if (current is JournalFragment) {
                            controller.setRefreshEnabled(true)
                            NavigationExtKt.navigate(current, R.id.action_journalFragment_to_communityFragment)
                        }
                    }
                    // Cleared on every community request, whether or not navigation took place.
                    fragment.homeViewModel.liveData.value = null
                }
            }
            else -> {
                val fragment = value as SplashFragment
                // p1 must be a non-null Boolean: true opens home, false the getting-started flow.
                if (p1 as Boolean) {
                    NavigationExtKt.navigate(fragment, R.id.action_splashFragment_to_homeFragment)
                } else {
                    NavigationExtKt.navigate(fragment, R.id.action_splashFragment_to_gettingStartedFragment)
                }
            }
        }
        return Unit
    }
}
