// Stand-in for the Facebook SDK's LoginResult: the access token (primary) and the granted
// permissions (secondary).
package login

class LoginResult(val primary: Any?, val secondary: Set<String>?, val kind: Int, val flag: Boolean)
