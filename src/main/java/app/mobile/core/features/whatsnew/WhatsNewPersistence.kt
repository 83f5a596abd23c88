package app.mobile.core.features.whatsnew

import android.content.SharedPreferences

/**
 * Holds the preferences where the what's-new screens record the items already seen.
 */
class WhatsNewPersistence(val preferences: SharedPreferences)
