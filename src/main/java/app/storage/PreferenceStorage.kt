package app.storage

import android.content.SharedPreferences
import app.inject.LockType

/**
 * Holds the shared preferences that the security settings read and write; the DI graph sets them.
 */
class PreferenceStorage {
    lateinit var preferences: SharedPreferences

    /** The stored login option, by its code; None when nothing is stored. */
    fun loadLoginOption(): LockType {
        val code = preferences.getString("loginOptions", LockType.None.value)
        return LockType.values().firstOrNull { it.value == code } ?: LockType.None
    }
}
