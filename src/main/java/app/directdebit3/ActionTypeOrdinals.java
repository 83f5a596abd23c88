/*
 * Builds a table that maps the ordinal of each listed ActionV2.Type constant to a case number from
 * 1 to 6, so code can switch on those numbers; entries for constants not listed stay 0.
 */
package app.directdebit3;

import au.com.valdevan.domain.model.ActionV2;

public abstract class ActionTypeOrdinals {

    public static final int[] $SwitchMap$au$com$nib$domain$model$ActionV2$Type;

    static {
        int[] ordinals = new int[ActionV2.Type.values().length];
        // Each assignment has its own try, so a constant missing from the enum at runtime is
        // skipped and class initialization does not fail.
        try {
            ordinals[ActionV2.Type.WebLink.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ActionV2.Type.AppLink.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ActionV2.Type.TelLink.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ActionV2.Type.EmailLink.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ActionV2.Type.Collection.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ActionV2.Type.ApiCallback.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$au$com$nib$domain$model$ActionV2$Type = ordinals;
    }
}
