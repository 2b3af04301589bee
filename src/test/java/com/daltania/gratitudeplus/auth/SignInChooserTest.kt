/*
 * Drives the sign-in chooser inside a launched MainActivity under Robolectric. Each test starts
 * from a fresh process, moves from the getting-started screen to the chooser, and keeps that
 * screen's data binding so it can click the chooser's views directly. Navigation is checked
 * through the controller's current destination, and started activities are read back from the
 * activity's shadow. The Facebook tests take the activity-for-result request the chooser fires and
 * answer it, either through a real FacebookActivity or with a hand-built result, then inspect
 * FirebaseAuth and the stored user. One test continues past a successful login into the shell's
 * tabs and the bottom navigation bar.
 */
package com.daltania.gratitudeplus.auth

import com.daltania.gratitudeplus.AppTestSupport
import com.daltania.gratitudeplus.AppTestSupport.settle
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.app.MainActivity
import com.daltania.gratitudeplus.app.WebViewActivity
import com.daltania.gratitudeplus.fragments.LoginSignupFragment
import com.daltania.gratitudeplus.fragments.MainFragment
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.daltania.gratitudeplus.fragments.HomeFragment
import com.daltania.gratitudeplus.fragments.affirmation.AffirmationsFragment
import com.daltania.gratitudeplus.fragments.profile.ProfileFragment
import app.binding.FragmentLoginSignupBinding
import app.ui.PreferenceStore
import com.facebook.FacebookActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J7 the sign-in chooser, J8 Facebook login. */
@RunWith(RobolectricTestRunner::class)
class SignInChooserTest {
    private lateinit var activity: MainActivity
    /**
     * The chooser's binding, kept so tests can click its views without searching the view
     * hierarchy; it stays valid only while the chooser is the shown screen.
     */
    private lateinit var binding: FragmentLoginSignupBinding

    @Before
    fun openChooser() {
        // A fresh process first, so no signed-in user, preferences or navigation state from an
        // earlier test carry over into this one.
        AppTestSupport.freshProcess()
        activity = AppTestSupport.launchMain()
        // The action is declared on the getting-started destination, so it only works while that
        // screen is current right after launch.
        activity.navController.navigate(R.id.action_gettingStartedFragment_to_loginSignupFragment)
        settle()
        // Read after settle, because the navigation transaction has to finish before the chooser
        // becomes the primary navigation fragment of the nav host's child manager.
        binding = (activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment as LoginSignupFragment).viewDataBinding
    }

    @Test
    fun opensSignUpLogInAndThePrivacyPage() {
        // Each target is checked and then Back returns to the chooser, so the binding kept in
        // setup still belongs to the shown screen; actionsLayout leads to sign-up and titleText to
        // log-in.
        binding.actionsLayout.performClick()
        settle()
        assertEquals(R.id.signupFragment, AppTestSupport.destination(activity))
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        binding.titleText.performClick()
        settle()
        assertEquals(R.id.loginFragment, AppTestSupport.destination(activity))
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        // The privacy link does not navigate: it starts WebViewActivity with the privacy-policy
        // URL in the "url" extra, taken here from the shadow's queue of started activities.
        binding.messageText.performClick()
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals(activity.getString(R.string.about_privacyPolicy_url), web.getStringExtra("url"))
    }

    /** "Continue with Facebook", answered by the stand-in; the pager shell replaces the chooser. */
    private fun logInWithFacebook(): FacebookActivity {
        binding.container.performClick()
        // The shadow hands back the recorded activity-for-result request, so the same intent can
        // be replayed into FacebookActivity.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(FacebookActivity::class.java.name, request.intent.component!!.className)
        // Building FacebookActivity with that intent and running it through setup lets it set its
        // own result code and data, which are then delivered to MainActivity as though it had
        // returned.
        val facebook = Robolectric.buildActivity(FacebookActivity::class.java, request.intent).setup().get()
        shadowOf(activity).receiveResult(request.intent, shadowOf(facebook).resultCode, shadowOf(facebook).resultIntent)
        // The wait ends only once a MainFragment is among the nav host's fragments, the sign that
        // login finished and the chooser was replaced.
        settle { activity.navHostFragment!!.childFragmentManager.fragments.any { it is MainFragment } }
        return facebook
    }

    @Test
    fun logsInWithFacebook() {
        val facebook = logInWithFacebook()
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // The Firebase uid must equal the userId saved through PreferenceStore, which shows the
        // login path persisted the signed-in account.
        assertEquals(uid, PreferenceStore(activity).loadUser().userId)
        // Once its result has been taken, the Facebook activity must be finishing.
        assertTrue(facebook.isFinishing)
    }

    @Test
    fun theShellsTabsAndTheBottomBarOverItShowTheirScreens() {
        logInWithFacebook()
        val shell = activity.navHostFragment!!.childFragmentManager.fragments.single { it is MainFragment } as MainFragment
        // The first child of the tabs view holds one view per tab in order; word reads a tab's
        // label, and shown compares the class of the single resumed page.
        val tabs = shell.viewDataBinding.tabs.getChildAt(0) as ViewGroup
        fun word(i: Int) = tabs.getChildAt(i).findViewById<TextView>(R.id.content)
        // single throws unless exactly one child fragment is resumed, so this also asserts that
        // only one page is active at a time.
        fun shown(page: Class<*>) = shell.childFragmentManager.fragments.single { it.isResumed }.javaClass == page
        assertEquals(listOf("Home", "Affirmations", "Me"), (0..2).map { word(it).text.toString() })
        assertTrue((0..2).all { tabs.getChildAt(it).findViewById<ImageView>(R.id.icon).drawable != null })
        assertTrue(shown(HomeFragment::class.java))

        tabs.getChildAt(2).performClick()
        settle()
        assertTrue(shown(ProfileFragment::class.java))
        // After the third tab is selected, its label turns colorPrimaryDark while the unselected
        // first tab turns greyA6.
        assertEquals(activity.getColor(R.color.colorPrimaryDark), word(2).currentTextColor)
        assertEquals(activity.getColor(R.color.greyA6), word(0).currentTextColor)
        tabs.getChildAt(1).performClick()
        settle()
        assertTrue(shown(AffirmationsFragment::class.java))
        // Back inside the shell returns from Affirmations to Home instead of leaving the shell.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertTrue(shown(HomeFragment::class.java))

        val bar = activity.findViewById<View>(R.id.bottom_navigation)
        assertTrue(bar.isShown)
        // Every bottom-bar item must reach its destination and Back must lead home again; Home
        // comes last and skips the Back step because it already is the home destination.
        for ((item, screen) in listOf(R.id.navigation_affirmations to R.id.affirmationsFragment,
                R.id.navigation_profile to R.id.profileFragment, R.id.navigation_home to R.id.homeFragment)) {
            bar.findViewById<View>(item).performClick()
            settle()
            assertEquals(screen, AppTestSupport.destination(activity))
            if (screen == R.id.homeFragment) continue
            activity.onBackPressedDispatcher.onBackPressed()
            settle()
            assertEquals(R.id.homeFragment, AppTestSupport.destination(activity))
        }
    }

    @Test
    fun aRejectedFacebookTokenShowsTheLoginError() {
        binding.container.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        // The login request travels as a bundle extra, and the bundle's class loader must be the
        // one that loaded login.LoginRequest, or reading the parcelable cannot find the class.
        val extras = request.intent.getBundleExtra("com.facebook.LoginFragment:Request")!!
        extras.classLoader = login.LoginRequest::class.java.classLoader
        val asked = extras.getParcelable<login.LoginRequest>("request")!!
        // Firebase refuses the (empty) token the Facebook login handed back.
        val result = app.auth.LoginClientResult(asked, 1, app.sync.AccessToken("", asked.permissions), null)
        // Delivered as RESULT_OK carrying the hand-built result, so the failure comes from
        // Firebase refusing the token and not from a cancelled login.
        shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_OK,
            android.content.Intent().putExtra("com.facebook.LoginFragment:Result", result))
        // The wait ends when the login_error text appears anywhere in the window; afterwards the
        // chooser must still be current and no Firebase user may exist.
        settle { AppTestSupport.texts(activity.window.decorView).contains(activity.getString(R.string.login_error)) }
        assertEquals(R.id.loginSignupFragment, AppTestSupport.destination(activity))
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun aCancelledFacebookLoginSignsNobodyIn() {
        binding.container.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        // A cancel that carries no data must change nothing: the chooser stays current, there is
        // no Firebase user and the stored userId is empty.
        shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_CANCELED, null)
        settle()
        assertEquals(R.id.loginSignupFragment, AppTestSupport.destination(activity))
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
        assertTrue(PreferenceStore(activity).loadUser().userId.isEmpty())
    }
}
