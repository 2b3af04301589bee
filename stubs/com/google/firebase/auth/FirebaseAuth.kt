// In-process stand-in for Firebase Auth's FirebaseAuth, used by this app's code; not the real SDK.
// Accounts live only in this process: e-mail ones with their password, Facebook ones by access token.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.firebase.taskOnMainThread

class FirebaseAuth private constructor() {
    private class Account(val password: String, val user: FirebaseUser)

    private val accounts = HashMap<String, Account>()
    private val facebookUsers = HashMap<String, FirebaseUser>()

    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> = signIn {
        val id = accountId(email)
        // Failures are plain Exceptions carrying a message; Firebase fails with
        // FirebaseAuthException subclasses, such as FirebaseAuthWeakPasswordException, which
        // callers can test by type.
        if (password.length < 6) throw Exception("The password must be at least 6 characters long.")
        if (accounts.containsKey(id)) throw Exception("An account already exists for $email.")
        FirebaseUser(email).also { accounts[id] = Account(password, it) }
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> = signIn {
        val account = account(email)
        if (account.password != password) throw Exception("The password is wrong for $email.")
        account.user
    }

    /** The first sign-in with an access token creates its account; later ones return the same user. */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = signIn {
        // Any non-empty token is accepted and the user gets no e-mail; Firebase first checks the
        // token with Facebook.
        if (credential.accessToken.isEmpty()) throw Exception("The Facebook access token is empty.")
        facebookUsers.getOrPut(credential.accessToken) { FirebaseUser(null) }
    }

    /** Completes for an address that has an account (nothing is sent); fails like a sign-in otherwise. */
    fun sendPasswordResetEmail(email: String): Task<Void> = taskOnMainThread {
        synchronized(accounts) { account(email) }
        null
    }

    fun signOut() {
        currentUser = null
    }

    private fun account(email: String): Account =
        accounts[accountId(email)] ?: throw Exception("There is no account for $email.")

    private fun accountId(email: String): String {
        if (!EMAIL.matches(email)) throw Exception("\"$email\" is not a valid e-mail address.")
        return email.lowercase()
    }

    private fun signIn(find: () -> FirebaseUser): Task<AuthResult> = taskOnMainThread {
        val signedIn = synchronized(accounts) { find() }
        currentUser = signedIn
        object : AuthResult {
            override val user: FirebaseUser? = signedIn
        }
    }

    companion object {
        private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
