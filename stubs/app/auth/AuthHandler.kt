// Stand-ins for the Facebook SDK's GetTokenLoginMethodHandler and LoginClient as app/sync/UserProfileSync.kt's
// GetToken handler form (a library part) uses them, with login.LoginRequest and LoginClientResult.
// No login happens through them.
package app.auth

import android.os.Bundle
import login.LoginRequest

abstract class AuthHandler(val client: AuthClient) {
    abstract fun handleResult(request: LoginRequest, result: Bundle)
}

class AuthClient(val pendingRequest: LoginRequest?) {
    var result: LoginClientResult? = null

    /**
     * Only stores it; the SDK's complete also notifies its listener.
     */
    fun complete(outcome: LoginClientResult) {
        result = outcome
    }
}
