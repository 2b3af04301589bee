// Stands in for the click target of app/auth/ClickHandler.kt kind 0 (a library branch; no app code
// builds it).
package app.auth

interface ClickTarget {
    fun handleClick()
}
