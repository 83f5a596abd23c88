package app.notifications.settings;

/**
 * Hilt entry point of the fragment Hilt_NotificationSettingsFragment injects: the fragment component (AppComponentImpl)
 * implements it, and Hilt_NotificationSettingsFragment casts the fragment's generated component to it.
 */
public interface NotificationSettingsFragment_GeneratedInjector {
}
