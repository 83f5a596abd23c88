package app.debug

import android.content.SharedPreferences

/** The stored AGR premium result of the "commons" preferences; null removes it. Write-only on an editor. */
var SharedPreferences.Editor.agrPremiumResult: String?
    get() = null
    set(value) {
        if (value == null) remove("agr_premium_result") else putString("agr_premium_result", value)
    }
