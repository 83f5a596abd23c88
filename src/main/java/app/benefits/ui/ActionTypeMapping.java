/*
 * Builds, once when the class loads, a table from each ActionV2.Type ordinal to a fixed case
 * number from 1 to 6, so code can switch on small constant ints instead of on the enum itself.
 */
package app.benefits.ui;

import au.com.valdevan.domain.model.ActionV2;

/**
 * Ordinal lookup table for switching over {@link ActionV2.Type}.
 */
public abstract class ActionTypeMapping {
    public static final int[] $SwitchMap$au$com$nib$domain$model$ActionV2$Type;

    static {
        // The table is sized by the run-time count of constants, and each slot is set in its own
        // try, so a constant absent at run time only leaves its own slot at 0 and the other cases
        // still work.
        int[] mapping = new int[ActionV2.Type.values().length];
        try {
            mapping[ActionV2.Type.TelLink.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ActionV2.Type.WebLink.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ActionV2.Type.EmailLink.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ActionV2.Type.Collection.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ActionV2.Type.ApiCallback.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ActionV2.Type.AppLink.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$au$com$nib$domain$model$ActionV2$Type = mapping;
    }
}
