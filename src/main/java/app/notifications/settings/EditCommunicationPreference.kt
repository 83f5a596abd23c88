/*
 * Settings event that carries a url for editing communication preferences.
 */
package app.notifications.settings

data class EditCommunicationPreference(
    val url: String
) : NotificationSettingsEvent
