/*
 * Settings event that carries prompt data for a marketing opt-in, built by SettingsStateUpdater.
 */
package app.notifications.settings

import app.preference.MarketingPromptData

data class ShowMarketingOptIn(
    val marketingPromptData: MarketingPromptData
) : NotificationSettingsEvent
