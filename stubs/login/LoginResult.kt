// Stand-in for the Facebook SDK's LoginResult: the access token and the recently granted permissions;
// kind and flag take the places of the SDK constructor's default-argument mask and marker.
package login

class LoginResult(val accessToken: Any?, val recentlyGrantedPermissions: Set<String>?, val kind: Int, val flag: Boolean)
