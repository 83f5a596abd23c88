/*
 * Immutable screen state that updaters replace with copies. After a sync, allowRecommendations is
 * null when no synced record exists.
 */
package app.notifications.settings

data class NotificationSettingsState(
    val isReady: Boolean,
    val isLoading: Boolean,
    val showError: Boolean,
    val allowRecommendations: Boolean?,
    val showConfigNotifications: Boolean?,
    val event: NotificationSettingsEvent?,
    val screenType: NotificationSettingMode?
)
