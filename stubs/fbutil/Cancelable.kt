// Stand-in for the Facebook SDK cancelable request of app/auth/ClickHandler.kt's else branch (library).
package fbutil

interface Cancelable {
    fun cancel()
}
