package app.notifications.settings

/** The push preference was switched. */
object PreferenceToggled : NotificationSettingsEvent
