/*
 * Builds an int table once, at class load, indexed by ResultState ordinal. It numbers the eight
 * states 1 to 8 in the order FEATURE_DISABLED, OFFLINE, ALL_SERVICES_OUTAGE, SERVICE_OUTAGE,
 * ERROR, SUCCESS, INFO, WARNING.
 */
package app.ui.cards2;

// Ordinal lookup table for switches over ResultState
public abstract class ResultStateIconMapping {
    public static final int[] $SwitchMap$app$ui$cards2$ResultState;

    static {
        // The table is sized from values(), so each ordinal has a slot, and a slot left 0 has no
        // mapped case.
        int[] mapping = new int[ResultState.values().length];
        try {
            // The numbering does not follow declaration order. FEATURE_DISABLED has ordinal 7 but
            // gets 1, and OFFLINE has ordinal 0 but gets 2.
            mapping[ResultState.FEATURE_DISABLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // Each store has its own try, so a constant missing at run time leaves only its own slot
        // 0.
        try {
            mapping[ResultState.OFFLINE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ResultState.ALL_SERVICES_OUTAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ResultState.SERVICE_OUTAGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ResultState.ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ResultState.SUCCESS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ResultState.INFO.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ResultState.WARNING.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$cards2$ResultState = mapping;
    }
}
