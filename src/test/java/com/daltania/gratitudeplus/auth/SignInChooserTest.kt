package com.daltania.gratitudeplus.auth

import com.daltania.gratitudeplus.AppTestSupport
import com.daltania.gratitudeplus.AppTestSupport.settle
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.app.MainActivity
import com.daltania.gratitudeplus.app.WebViewActivity
import com.daltania.gratitudeplus.fragments.LoginSignupFragment
import com.daltania.gratitudeplus.fragments.MainFragment
import app.binding.DrawBaseBinding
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
    private lateinit var binding: DrawBaseBinding

    @Before
    fun openChooser() {
        AppTestSupport.freshProcess()
        activity = AppTestSupport.launchMain()
        activity.navController.navigate(R.id.action_gettingStartedFragment_to_loginSignupFragment)
        settle()
        binding = (activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment as LoginSignupFragment).viewDataBinding
    }

    @Test
    fun opensSignUpLogInAndThePrivacyPage() {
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
        binding.messageText.performClick()
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals(activity.getString(R.string.about_privacyPolicy_url), web.getStringExtra("url"))
    }

    @Test
    fun logsInWithFacebook() {
        binding.container.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(FacebookActivity::class.java.name, request.intent.component!!.className)
        val facebook = Robolectric.buildActivity(FacebookActivity::class.java, request.intent).setup().get()
        shadowOf(activity).receiveResult(request.intent, shadowOf(facebook).resultCode, shadowOf(facebook).resultIntent)
        settle { activity.navHostFragment!!.childFragmentManager.fragments.any { it is MainFragment } }
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        assertEquals(uid, PreferenceStore(activity).loadUser().userId)
        assertTrue(facebook.isFinishing)
    }

    @Test
    fun aCancelledFacebookLoginSignsNobodyIn() {
        binding.container.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_CANCELED, null)
        settle()
        assertEquals(R.id.loginSignupFragment, AppTestSupport.destination(activity))
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
        assertTrue(PreferenceStore(activity).loadUser().userId.isEmpty())
    }
}
