/*
 * Fills a table indexed by AlertType ordinal for switch use: Force maps to 1, Option to 2, and
 * every other constant stays 0. Each entry has its own try, so a constant absent at runtime skips
 * only that entry.
 */
package app.config;

import au.com.valdevan.domain.model.ConfigResponse;

public abstract class AlertTypeMapping {

    public static final int[] $SwitchMap$au$com$nib$domain$model$ConfigResponse$Data$Config$UpdateConfiguration$Rules$AlertType;

    static {
        int[] mapping = new int[ConfigResponse.Data.Config.UpdateConfiguration.Rules.AlertType.values().length];
        try {
            mapping[ConfigResponse.Data.Config.UpdateConfiguration.Rules.AlertType.Force.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ConfigResponse.Data.Config.UpdateConfiguration.Rules.AlertType.Option.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$au$com$nib$domain$model$ConfigResponse$Data$Config$UpdateConfiguration$Rules$AlertType = mapping;
    }
}
