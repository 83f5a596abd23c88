/*
 * Three modes for the notification settings screen; entries lists them in declaration order, built
 * once from values().
 */
package app.notifications.settings;

import org.jetbrains.annotations.NotNull;

public enum NotificationSettingMode {
    ConfigNotifications,
    AccountNotificationsAllowed,
    AllNotificationsAllowed;


    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }


}
