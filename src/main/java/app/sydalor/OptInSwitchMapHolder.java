/*
 * Builds an int array once, when the class loads, indexed by SydaLorOption ordinal. Each constant
 * gets a case number in this holder's own order, so the array is {1,2,6,5,4,3}; for example
 * SuccessAllAndAccountPref (ordinal 5) maps to 3. A NoSuchFieldError is caught for each store,
 * which leaves that slot at 0 instead of failing class setup.
 */
package app.sydalor;

// Ordinal lookup table for switches over SydaLorOption.
public abstract class OptInSwitchMapHolder {
    public static final int[] $SwitchMap$app$sydalor$SydaLorOption;

    static {
        // Sized from values(), so every ordinal has a slot. A slot that is never assigned stays 0.
        int[] mapping = new int[SydaLorOption.values().length];
        try {
            mapping[SydaLorOption.OptInAllPref.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SydaLorOption.OptInAllAndAccountPref.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SydaLorOption.SuccessAllAndAccountPref.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SydaLorOption.SuccessAccountPref.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SydaLorOption.NotificationsAllAndAccountPref.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SydaLorOption.NotificationsAccountPref.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$sydalor$SydaLorOption = mapping;
    }
}
