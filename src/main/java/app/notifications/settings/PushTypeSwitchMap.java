/*
 * Maps each NotificationSettingMode ordinal to a fixed case number for switches:
 * ConfigNotifications 1, AllNotificationsAllowed 2, AccountNotificationsAllowed 3, so
 * AccountNotificationsAllowed, ordinal 1, maps to 3. A constant missing at run time leaves its
 * slot 0, and the NoSuchFieldError is swallowed.
 */
package app.notifications.settings;

public abstract class PushTypeSwitchMap {
    public static final int[] $SwitchMap$app$notifications$settings$NotificationSettingMode = new int[NotificationSettingMode.values().length];

    static {
        try {
            $SwitchMap$app$notifications$settings$NotificationSettingMode[NotificationSettingMode.ConfigNotifications.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$app$notifications$settings$NotificationSettingMode[NotificationSettingMode.AllNotificationsAllowed.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$app$notifications$settings$NotificationSettingMode[NotificationSettingMode.AccountNotificationsAllowed.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
    }
}
