package app.member

import android.content.SharedPreferences

/**
 * Holds the SharedPreferences instance and exposes it unchanged as a public property.
 */
class PreferencesHolder(val sharedPreferences: SharedPreferences)
