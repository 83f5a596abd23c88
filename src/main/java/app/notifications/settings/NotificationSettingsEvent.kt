package app.notifications.settings

/** A one-off event of the notification settings screen. */
interface NotificationSettingsEvent
