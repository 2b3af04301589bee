/*
 * Wraps the default SharedPreferences. The User model is stored as Gson JSON under "USER", and
 * typed helpers read and write single keys. Every write goes through edit() and apply(), so the
 * in-memory value changes at once while the disk write happens asynchronously. Read-only
 * properties expose cached counters.
 */
package app.ui

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.text.TextUtils
import com.google.gson.Gson
import logging.Logger
import com.daltania.gratitudeplus.models.User

class PreferenceStore(context: Context) {
    /**
     * Built from the application context, so the store does not keep an Activity alive.
     */
    val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)

    fun saveUser(user: User) {
        val editor = prefs.edit()
        val json = Gson().toJson(user)
        Logger.debug("json: %s", json)
        PromptMode.PROMPT
        editor.putString("USER", json)
        editor.apply()
    }

    fun loadUser(): User {
        PromptMode.PROMPT
        val json = prefs.getString("USER", "")
        // A missing or empty entry yields User("") instead of null.
        return if (TextUtils.isEmpty(json)) {
            User("")
        } else {
            val gson = Gson()
            gson.fromJson(json, User::class.java)
        }
    }

    fun putNumber(key: String, value: Int?) {
        val editor = prefs.edit()
        // A null value throws NullPointerException at !!, and nothing is written.
        editor.putInt(key, value!!)
        editor.apply()
    }

    fun putFlag(key: String, value: Boolean?) {
        val editor = prefs.edit()
        editor.putBoolean(key, value!!)
        editor.apply()
    }

    fun getFlag(key: String): Boolean {
        return prefs.getBoolean(key, false)
    }

    /**
     * A null value is ignored, and any existing entry stays unchanged.
     */
    fun putText(key: String, value: String?) {
        if (value != null) {
            val editor = prefs.edit()
            editor.putString(key, value)
            editor.apply()
        }
    }

    fun getText(key: String): String {
        // A missing key reads as ""; the !! holds because a non-null default is passed.
        return prefs.getString(key, "")!!
    }

    fun putString(key: String, value: String?) = putText(key, value)

    fun putBoolean(key: String, value: Boolean?) = putFlag(key, value)

    /** The profile tab asks this with the prompt key; only HAS_PREMIUM answers. */
    fun hasPremium(key: Any?): Boolean = getFlag("HAS_PREMIUM")

    /**
     * Each counter reads 0 when its key was never written.
     */
    val totalGratitudesCache: Int get() = prefs.getInt("TOTAL_GRATITUDES", 0)

    val longestGratitudeStreakCache: Int get() = prefs.getInt("LONGEST_STREAK", 0)

    val currentGratitudeStreakCache: Int get() = prefs.getInt("CURRENT_STREAK", 0)
}
