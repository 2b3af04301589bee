/*
 * Reads every answer afresh from the preference store on each call, so nothing is cached and a
 * change to the stored user shows at once.
 */
package app.ui

import android.text.TextUtils
import com.daltania.gratitudeplus.models.User

/**
 * The signed-in user as the preference store holds it (prefs USER). An empty user id means no one
 * is signed in.
 */
class UserSession(val preferences: PreferenceStore) {

    fun get(): User? = preferences.loadUser()

    fun userId(): String = preferences.loadUser().userId

    fun getUserName(): String? = preferences.loadUser().name

    /**
     * True only for a non-empty id; TextUtils.isEmpty also counts a null id as empty.
     */
    fun isLoggedIn(): Boolean = !TextUtils.isEmpty(userId())

    fun hasPremium(): Boolean = preferences.getFlag("HAS_PREMIUM")

    val isPremium: Boolean get() = hasPremium()

    /** A daily gratitude reminder is set in either slot. */
    fun hasActiveReminders(): Boolean =
        preferences.getText("GRATITUDE_REMINDER1").isNotEmpty() || preferences.getText("GRATITUDE_REMINDER2").isNotEmpty()
}
