/*
 * Builds an int array once, when the class loads, indexed by SydaLorOption ordinal, in an order
 * different from OptInSwitchMapHolder. The result is {1,2,4,3,6,5}; for example
 * NotificationsAccountPref (ordinal 2) maps to 4. A NoSuchFieldError is caught for each store,
 * which leaves that slot at 0 instead of failing class setup.
 */
package app.sydalor;

// Ordinal lookup table for switches over SydaLorOption.
public abstract class PrefsSwitchMapHolder {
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
            mapping[SydaLorOption.NotificationsAllAndAccountPref.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SydaLorOption.NotificationsAccountPref.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SydaLorOption.SuccessAllAndAccountPref.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SydaLorOption.SuccessAccountPref.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$sydalor$SydaLorOption = mapping;
    }
}
