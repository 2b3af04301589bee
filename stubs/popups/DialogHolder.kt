// Stands in for the Material dialog holder of app/auth/ClickHandler.kt kind 1 (a library branch).
package popups

import android.app.Dialog

interface DialogHolder {
    val dialog: Dialog
}
