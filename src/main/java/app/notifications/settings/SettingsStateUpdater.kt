/*
 * Builds NotificationSettingsState copies for a push-preference change with value enabled. The
 * copies cover an optimistic loading state, a reverted state that carries a failure event, and a
 * marketing opt-in event. Each method only returns a copy, so callers pass it through setState, as
 * SavePushPreferenceCoroutine does with updateLoading.
 */
package app.notifications.settings

import app.preference.MarketingPromptData

internal class SettingsStateUpdater(
    val enabled: Boolean,
    val viewModel: NotificationSettingsViewModel
) {
    /**
     * isSetupNotificationPermission comes from enabled, but remoteMarketingPref is read from the view
     * model's current state, so the two can differ.
     */
    fun updateMarketingPrompt(
        notificationSettingsState: NotificationSettingsState
    ): NotificationSettingsState = notificationSettingsState.copy(
        event = ShowMarketingOptIn(
            marketingPromptData = MarketingPromptData(
                contactId = viewModel.accountIdResolver.resolveAccountId(),
                isInitialPrompt = false,
                isSetupNotificationPermission = enabled,
                remoteMarketingPref = viewModel.state.value.allowRecommendations
            )
        )
    )

    /**
     * Reverses the change: with enabled = true the switch goes back to false, and screenType is
     * recomputed for the reverted value.
     */
    fun updateToggled(
        notificationSettingsState: NotificationSettingsState
    ): NotificationSettingsState = notificationSettingsState.copy(
        isLoading = false,
        allowRecommendations = !enabled,
        // The save failed: SettingsEffectHandler shows this event's dialog.
        event = SubmitFailedState.instance,
        screenType = viewModel.pushScreenType(enabled = !enabled)
    )

    /**
     * Shows the requested value before the save finishes, and keeps the controls disabled while
     * isLoading is true.
     */
    fun updateLoading(
        notificationSettingsState: NotificationSettingsState
    ): NotificationSettingsState = notificationSettingsState.copy(
        isLoading = true,
        allowRecommendations = enabled,
        screenType = viewModel.pushScreenType(enabled = enabled)
    )
}
