package app.storage

import android.content.SharedPreferences

/**
 * Holds the shared preferences that the security settings read and write; the DI graph sets them.
 */
class PreferenceStorage {
    lateinit var preferences: SharedPreferences
}
