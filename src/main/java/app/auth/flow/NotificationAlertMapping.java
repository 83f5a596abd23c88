/*
 * Builds an int array indexed by AlertLevel ordinal. ALL_SERVICES_OUTAGE maps to 1, SERVICE_OUTAGE
 * to 2, and every other level stays 0.
 */
package app.auth.flow;

import au.com.valdevan.domain.model.ConfigResponse;

public abstract class NotificationAlertMapping {
    public static final int[] $SwitchMap$au$com$nib$domain$model$ConfigResponse$Data$Config$Notifications$Alert$AlertLevel;

    static {
        int[] mapping = new int[ConfigResponse.Data.Config.Notifications.Alert.AlertLevel.values().length];
        // Each try catches NoSuchFieldError, so if a constant is absent at run time its slot stays
        // 0 and class setup does not fail.
        try {
            mapping[ConfigResponse.Data.Config.Notifications.Alert.AlertLevel.ALL_SERVICES_OUTAGE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ConfigResponse.Data.Config.Notifications.Alert.AlertLevel.SERVICE_OUTAGE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$au$com$nib$domain$model$ConfigResponse$Data$Config$Notifications$Alert$AlertLevel = mapping;
    }
}
