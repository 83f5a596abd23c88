/*
 * A Parcelable value, implemented by Parcelize, that bundles a contact ID with marketing-prompt
 * flags.
 */
package app.preference

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MarketingPromptData(
    val contactId: String,
    val isInitialPrompt: Boolean,
    val isSetupNotificationPermission: Boolean,
    val remoteMarketingPref: Boolean?
) : Parcelable
