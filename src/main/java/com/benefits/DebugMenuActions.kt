package com.benefits

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/** Debug menu actions. */
object DebugMenuActions {
    /** Forgets that fast login was offered, so the next sign-in asks again. */
    fun resetAskForFastLogin(context: Context?, preferences: SharedPreferences) {
        preferences.edit { remove("didAskForFastLogin") }
    }
}
