// Stand-in for the Facebook SDK's FacebookActivity: answers a login request at once, as if the
// stand-in Facebook account had granted every requested permission.
package com.facebook

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.auth.LoginClientResult
import app.sync.AccessToken
import login.LoginRequest

class FacebookActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.getBundleExtra("com.facebook.LoginFragment:Request")
        extras?.classLoader = LoginRequest::class.java.classLoader
        val request = extras?.getParcelable<LoginRequest>("request")
        val result = LoginClientResult(request, 1, AccessToken(TOKEN, request?.permissions ?: emptySet()), null)
        setResult(RESULT_OK, Intent().putExtra("com.facebook.LoginFragment:Result", result))
        finish()
    }

    companion object {
        /** The stand-in account's access token, handed on to Firebase as the credential. */
        const val TOKEN = "stand-in-facebook-token"
    }
}
