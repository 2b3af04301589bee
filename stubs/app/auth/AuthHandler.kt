// Stand-ins for the Facebook SDK's GetTokenLoginMethodHandler, LoginClient, LoginClient.Request and
// LoginClient.Result as app/sync/UserProfileSync.kt's GetToken handler form (a library part) uses them.
// No login happens through them.
package app.auth

import android.os.Bundle

abstract class AuthHandler(val client: AuthClient) {
    abstract fun handleResult(request: AuthRequest, result: Bundle)
}

class AuthClient(val pendingRequest: AuthRequest?) {
    var result: AuthResult? = null

    fun complete(outcome: AuthResult) {
        result = outcome
    }
}

class AuthRequest

class AuthResult(val request: AuthRequest?, val errorType: String?, val errorMessage: String?, val errorCode: String?) {
    companion object {
        fun createError(request: AuthRequest?, errorType: String?, errorMessage: String?, errorCode: String?) =
            AuthResult(request, errorType, errorMessage, errorCode)
    }
}
