package app.notifications.settings;

import org.jetbrains.annotations.NotNull;

/**
 * PushTypeSwitchMap reads ordinals at class load, so its slots follow any reordering here.
 */
public enum NotificationSettingMode {
    ConfigNotifications,
    AccountNotificationsAllowed,
    AllNotificationsAllowed;


    /**
     * Built once from values() when the enum class loads.
     */
    private static final dd.a_2 entries = E8.J6_2.a(values());
    @NotNull
    public static dd.a_2 getEntries() {
        return entries;
    }


}
