/*
 * Tests e-mail sign-up: each test launches MainActivity from a fresh process and navigates through
 * the log-in/sign-up screen to the sign-up form, keeping its binding. signUp fills name, address
 * and password and taps the button. A successful run ends on circleWelcomeFragment, with the
 * Firebase user, the stored user and the last analytics identify call all agreeing. Blank or
 * refused input keeps the form and stores no USER.
 */
package com.daltania.gratitudeplus.auth

import app.analytics.identifyCalls
import app.binding.SignupFragmentBinding
import app.ui.PreferenceStore
import com.daltania.gratitudeplus.AppTestSupport
import com.daltania.gratitudeplus.AppTestSupport.settle
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.app.MainActivity
import com.daltania.gratitudeplus.fragments.SignupFragment
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J11 e-mail sign-up. */
@RunWith(RobolectricTestRunner::class)
class EmailSignupTest {
    private lateinit var activity: MainActivity
    private lateinit var binding: SignupFragmentBinding
    /**
     * A new address on each run keeps account creation from clashing with an earlier run.
     */
    private val email = "grace${System.nanoTime()}@example.com"

    @Before
    fun openSignup() {
        AppTestSupport.freshProcess()
        activity = AppTestSupport.launchMain()
        activity.navController.navigate(R.id.action_gettingStartedFragment_to_loginSignupFragment)
        activity.navController.navigate(R.id.action_loginSignupFragment_to_signupFragment)
        settle()
        binding = (activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment as SignupFragment).viewDataBinding
    }

    private fun signUp(name: String, email: String, password: String) {
        AppTestSupport.letMessageGo()
        binding.nameText.setText(name)
        binding.emailEdit.setText(email)
        binding.passwordEdit.setText(password)
        binding.signUpButton.performClick()
        settle()
    }

    private fun shows(text: String) = AppTestSupport.texts(activity.window.decorView).contains(text)

    @Test
    fun signsUpAndOpensTheCircleWelcome() {
        signUp("Grace Hopper", email, "secret1")
        settle { AppTestSupport.destination(activity) == R.id.circleWelcomeFragment }
        val user = FirebaseAuth.getInstance().currentUser!!
        assertEquals("Grace Hopper", user.displayName)
        val stored = PreferenceStore(activity).loadUser()
        assertEquals(listOf(user.uid, "Grace Hopper", email), listOf(stored.userId, stored.name, stored.email))
        // The last recorded identify call must carry the uid, only the first name (Grace from
        // Grace Hopper), the address, and hasPremium false.
        val (id, traits) = identifyCalls.last()
        assertEquals(listOf(user.uid, "Grace", email, false), listOf(id, traits["firstName"], traits["email"], traits["hasPremium"]))
    }

    @Test
    fun emptyFieldsAndARefusedAccountKeepTheForm() {
        // A lone space counts as an empty field, for the name here and for the address next.
        signUp(" ", email, "secret1")
        settle { shows(activity.getString(R.string.nameEmpty_body)) }
        signUp("Grace", " ", "secret1")
        settle { shows(activity.getString(R.string.emailEmpty_body)) }
        signUp("Grace", email, "")
        settle { shows(activity.getString(R.string.passwordEmpty_body)) }
        // "short" has 5 characters, one under the 6 required, so the account service's refusal is
        // shown on the form.
        signUp("Grace", email, "short")
        settle { shows("The password must be at least 6 characters long.") }
        assertEquals(R.id.signupFragment, AppTestSupport.destination(activity))
        assertFalse(PreferenceStore(activity).prefs.contains("USER"))
    }
}
