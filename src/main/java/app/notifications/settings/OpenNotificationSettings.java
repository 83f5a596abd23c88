package app.notifications.settings;

/**
 * The event that opens the system's notification settings (SettingsEffectHandler). Written from that
 * handler, its one reader; a stateless singleton like SubmitFailedState. Nothing in the build sets it.
 */
public final class OpenNotificationSettings implements NotificationSettingsEvent {
    public static final OpenNotificationSettings instance = new OpenNotificationSettings();

    private OpenNotificationSettings() {
    }
}
