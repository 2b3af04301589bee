/*
 * Tests e-mail log-in and the forgot-password dialog against the same Firebase Auth and Realtime
 * Database the app uses. Each test first creates an account with its own address, signs it out and
 * stores a longestStreak of 4 under the user's node. It then launches MainActivity and navigates
 * to the log-in screen through the log-in/sign-up screen, keeping the login fragment's binding.
 * Helpers fill fields and click, then wait with settle. Outcomes are read from PreferenceStore,
 * the navigation destination, the texts on screen and the latest dialog.
 */
package com.daltania.gratitudeplus.auth

import android.view.View
import android.widget.EditText
import app.binding.FragmentLoginBinding
import app.data.DatabaseRefs
import app.ui.PreferenceStore
import com.daltania.gratitudeplus.AppTestSupport
import com.daltania.gratitudeplus.AppTestSupport.settle
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.app.MainActivity
import com.daltania.gratitudeplus.fragments.LoginFragment
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** J9 e-mail log-in, J10 the forgot-password dialog. */
@RunWith(RobolectricTestRunner::class)
class EmailLoginTest {
    private lateinit var activity: MainActivity
    private lateinit var binding: FragmentLoginBinding
    private lateinit var uid: String
    /** Stand-in accounts outlive a test, so each test signs up its own address. */
    private val email = "ada${System.nanoTime()}@example.com"

    @Before
    fun openLogin() {
        AppTestSupport.freshProcess()
        val auth = FirebaseAuth.getInstance()
        // The account is created and then signed out, so the screen starts logged out with the
        // password secret1 known.
        val created = auth.createUserWithEmailAndPassword(email, "secret1")
        settle { created.isComplete }
        uid = created.result.user!!.uid
        auth.signOut()
        // This streak of 4 is later expected in LONGEST_STREAK, which shows that log-in copies it
        // from the database.
        DatabaseRefs.users.child(uid).setValue(mapOf("longestStreak" to 4L))
        activity = AppTestSupport.launchMain()
        // The two actions run in this order because each one starts from the destination the
        // previous one reached.
        activity.navController.navigate(R.id.action_gettingStartedFragment_to_loginSignupFragment)
        activity.navController.navigate(R.id.action_loginSignupFragment_to_loginFragment)
        settle()
        binding = (activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment as LoginFragment).viewDataBinding
    }

    private fun logIn(email: String, password: String) {
        AppTestSupport.letMessageGo()
        binding.emailText.setText(email)
        binding.passwordText.setText(password)
        binding.saveButton.performClick()
        settle()
    }

    private fun shows(text: String) = AppTestSupport.texts(activity.window.decorView).contains(text)
    private fun shows(text: Int) = shows(activity.getString(text))

    @Test
    fun logsInAndGoesHome() {
        // Spaces around the address are accepted, and the stored user then carries the created
        // uid.
        logIn(" $email ", "secret1")
        settle { AppTestSupport.destination(activity) == R.id.homeFragment }
        assertEquals(uid, PreferenceStore(activity).loadUser().userId)
        assertEquals(4, PreferenceStore(activity).prefs.getInt("LONGEST_STREAK", 0))
    }

    @Test
    fun emptyFieldsAndAWrongPasswordKeepTheScreen() {
        // Three failures on the same screen: a blank address, an empty password and a wrong
        // password, each waiting for its own message.
        logIn("  ", "secret1")
        settle { shows(R.string.emailEmpty_body) }
        logIn(email, "")
        settle { shows(R.string.passwordEmpty_body) }
        logIn(email, "wrong-password")
        settle { shows(R.string.login_error) }
        assertEquals(R.id.loginFragment, AppTestSupport.destination(activity))
        // A failed attempt never writes a USER key.
        assertFalse(PreferenceStore(activity).prefs.contains("USER"))
    }

    /** Opens the forgot-password dialog, types [address] and taps OK, or taps Cancel for null. */
    private fun forgot(address: String?) {
        AppTestSupport.letMessageGo()
        binding.counterText.performClick()
        // The wait checks for null, because no dialog exists before the first one.
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(AppTestSupport.texts(dialog.window!!.decorView).contains(activity.getString(R.string.forgot)))
        if (address == null) {
            dialog.findViewById<View>(R.id.cancel_btn).performClick()
        } else {
            dialog.findViewById<EditText>(R.id.input_text).setText(address)
            dialog.findViewById<View>(R.id.ok_btn).performClick()
        }
        settle()
        // Both Cancel and OK must close the dialog and leave the login screen in place.
        assertFalse(dialog.isShowing)
        assertEquals(R.id.loginFragment, AppTestSupport.destination(activity))
    }

    @Test
    fun forgotPasswordSendsAResetRequestAndShowsTheOutcome() {
        forgot(null)
        // Cancel sends nothing, so no snackbar text view exists yet.
        assertTrue(activity.findViewById<View>(com.google.android.material.R.id.snackbar_text) == null)
        forgot(email)
        settle { shows(R.string.forgot_sent) }
        forgot("nobody@example.com")
        // An unknown account and an invalid address each show a message that quotes the address
        // given.
        settle { shows("There is no account for nobody@example.com.") }
        forgot("")
        settle { shows("\"\" is not a valid e-mail address.") }
    }
}
